package app.docref

/**
 * A shared instance for places that need a callback with no effect.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
