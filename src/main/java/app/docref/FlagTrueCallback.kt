/*
 * Turns a Boolean callback into a no-argument action that always passes true.
 */
package app.docref

class FlagTrueCallback(
    private val onConfirm: (Boolean) -> Unit
): () -> Unit {
    override fun invoke() {
        onConfirm(true)
    }
}
