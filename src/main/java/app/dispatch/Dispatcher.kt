/*
 * Hands a finished load event to a callback. A success event passes its drawable to
 * onLoadSucceeded, an error event passes the result of drawable() to onLoadFailed, and any other
 * event is ignored. The factory builds one Dispatcher per target and event.
 */
package app.dispatch

import app.request.ErrorResult
import app.request.Event
import app.request.SuccessResult

public class Dispatcher(
    @JvmField public val target: DrawableCallback,
    @JvmField public val event: Event,
) {

    public fun dispatch() {
        if(event is SuccessResult) {
            val drawable = event.drawable
            target.onLoadSucceeded(drawable)
        } else if(event is ErrorResult) {
            @Suppress("LocalVariableName") val error = event.drawable()
            target.onLoadFailed(error)
        }
    }

    public class DefaultDispatcherFactory : DispatcherFactory {
        override fun create(
            target: DrawableCallback,
            event: Event,
        ): Dispatcher {
            return Dispatcher(target, event)
        }

        /**
         * All instances count as equal, which fits a hashCode that depends only on the class.
         */
        override fun equals(other: Any?): Boolean {
            return other is DefaultDispatcherFactory
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }
    }

}
