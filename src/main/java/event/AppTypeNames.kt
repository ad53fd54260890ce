// Names that the first commit's Kotlin files import from `event` besides EventMetadata: Event is the app's
// app.event.Event.
package event

typealias Event<T> = app.event.Event<T>
