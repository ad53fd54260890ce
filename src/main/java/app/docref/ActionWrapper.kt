package app.docref

/**
 * Function0 that forwards to the wrapped callback.
 */
class ActionWrapper(private val callback: () -> Unit) : () -> Unit {
    /**
     * Each call forwards once to the same callback.
     */
    override fun invoke() {
        callback()
    }
}
