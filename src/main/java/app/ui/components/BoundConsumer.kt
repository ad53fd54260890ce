package app.ui.components

import kotlin.jvm.internal.Lambda

/**
 * Ignores its argument and always hands the stored value to action.
 */
class BoundConsumer(
    val value: Any?,
    val action: (Any?) -> Unit,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(ignored: Any?) {
        action(value)
    }
}
