/*
 * Calls action with the stored value, whatever argument the caller passes.
 */
package app.ui.components

class BoundConsumer(
    val value: Any?,
    val action: (Any?) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(ignored: Any?) {
        action(value)
    }
}
