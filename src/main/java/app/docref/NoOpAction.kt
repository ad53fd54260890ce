package app.docref

/**
 * A shared instance for places that need a callback with no effect.
 * A single shared instance serves as the default click handler.
 */
object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
