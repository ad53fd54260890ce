// Names that the first commit's Kotlin files import from `appupdate`: AppUpdateManager is the view models' CoroutineDispatcher.
package appupdate

typealias AppUpdateManager = kotlinx.coroutines.CoroutineDispatcher
