// Names that the first commit's Kotlin files import from `app.event` besides Event: Event2 is the app's Event.
package app.event

typealias Event2<T> = Event<T>
