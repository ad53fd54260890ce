package xi

/**
 * This can be passed wherever a function of D and E returning V is expected.
 */
interface g_2<D, E, V> : h_2<V>, (D, E) -> V {
    fun U0()
}
