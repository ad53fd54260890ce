/*
 * Implementers supply both U0 and the invoke inherited from (D, E) -> V.
 */
package app.reflect

/**
 * This can be passed wherever a function of D and E returning V is expected.
 */
interface KProperty2<D, E, V> : KProperty<V>, (D, E) -> V {
    fun U0()
}
