package app.docref

/**
 * A single shared instance serves as the default click handler.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
