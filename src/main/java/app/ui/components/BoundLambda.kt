package app.ui.components

import kotlin.jvm.internal.Lambda

/**
 * Zero-argument callback that hands the same stored value to action on every call.
 */
class BoundLambda(
    val value: Any?,
    val action: (Any?) -> Unit,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        action(value)
    }
}
