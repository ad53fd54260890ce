/*
 * Binds a stored value to action as a no-argument callback.
 */
package app.ui.components

class BoundLambda(
    val value: Any?,
    val action: (Any?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        action(value)
    }
}
