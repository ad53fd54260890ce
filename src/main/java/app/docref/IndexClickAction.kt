/*
 * Fixes an index into an Int callback, giving a no-argument click action.
 */
package app.docref

internal class IndexClickAction(
    private val onClick: (Int) -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        onClick(index)
    }
}
