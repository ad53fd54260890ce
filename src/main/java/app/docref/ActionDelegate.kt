package app.docref

/**
 * Adapter to convert explicit Action to Function0
 */
class ActionDelegate(private val action: DocumentPickerAction) : () -> Unit {
    /**
     * Each call runs the action again; no result is kept.
     */
    override fun invoke() {
        action()
    }
}
