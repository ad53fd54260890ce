/*
 * Implementers supply both S and the invoke inherited from (T) -> V.
 */
package app.reflect

/**
 * This can be passed wherever a function from T to V is expected.
 */
interface KProperty1<T, V> : KProperty<V>, (T) -> V {
    fun S()
}
