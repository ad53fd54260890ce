// Names that the first commit's Kotlin files import from `app.update`: AppUpdateManager is the view models' CoroutineDispatcher.
package app.update

typealias AppUpdateManager = kotlinx.coroutines.CoroutineDispatcher
