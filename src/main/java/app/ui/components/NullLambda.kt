package app.ui.components

import kotlin.jvm.internal.Lambda

/**
 * Selector that maps every item to null.
 */
object NullLambda : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
