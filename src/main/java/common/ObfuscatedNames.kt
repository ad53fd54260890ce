// Names that the first commit's Kotlin files import from `common`: AppUpdateManager is the repositories' CoroutineDispatcher.
package common

typealias AppUpdateManager = kotlinx.coroutines.CoroutineDispatcher
