package app.ui.components

// Calls the callback with the bound index.
class IndexCallbackAction(
    val index: Int,
    val callback: (Int) -> Unit,
) : () -> Unit {
    /**
     * The index is fixed when the object is built, so every call passes the same value.
     */
    override fun invoke() {
        callback(index)
    }
}
