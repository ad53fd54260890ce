package xi

/**
 * This can be passed wherever a function from T to V is expected.
 */
interface f_2<T, V> : h_2<V>, (T) -> V {
    fun S()
}
