package app.size

/** Computes a [Size], suspending until it is available. */
interface SizeResolver {

    /**
     * Get the target size.
     */
    suspend fun resolve(): Size
}
