/*
 * Binds a fixed index into a no-argument callback that reports it.
 */
package app.docref

internal class OptionSelectAction(
    private val index: Int,
    private val onIndexSelected: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        onIndexSelected(index)
    }
}
