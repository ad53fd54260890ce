package app.size

/** A [SizeResolver] that always returns [size]. */
class FixedSizeResolver(private val size: Size) : SizeResolver {
    override suspend fun resolve() = size

    /**
     * Resolvers with equal sizes compare equal and share a hash code.
     */
    override fun equals(other: Any?) = other is FixedSizeResolver && size == other.size

    override fun hashCode() = size.hashCode()
}
