package xi

/**
 * This can be passed wherever a zero-argument function returning V is expected.
 */
interface e_2<V> : h_2<V>, () -> V {
    fun get(): V
}
