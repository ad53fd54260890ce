/*
 * Exposes a deferred image job through Disposable; the volatile job can be swapped after creation.
 */
package app.request

import kotlinx.coroutines.Deferred

internal class RequestDisposable(@Volatile var job: Deferred<ImageResult>) : Disposable
