/*
 * Creates Dispatchers for a target and event, with one shared default factory for callers that
 * need no custom one.
 */
package app.dispatch

import app.request.Event

public interface DispatcherFactory {

    public fun create(target: DrawableCallback, event: Event): Dispatcher

    public companion object {
        @JvmField
        public val DEFAULT_FACTORY: Dispatcher.DefaultDispatcherFactory = Dispatcher.DefaultDispatcherFactory()
    }

}
