/*
 * A CoroutineExceptionHandler context element whose handleException has an empty body, so any
 * uncaught exception routed to it is discarded.
 */
package app.image

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ImageExceptionHandler(private val loader: RealImageLoader) :
	AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

	override fun handleException(context: CoroutineContext, exception: Throwable) {
		// Uncaught exceptions are ignored.
	}
}
