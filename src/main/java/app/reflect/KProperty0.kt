/*
 * Implementers supply both get and the invoke inherited from () -> V.
 */
package app.reflect

/**
 * This can be passed wherever a zero-argument function returning V is expected.
 */
interface KProperty0<V> : KProperty<V>, () -> V {
    fun get(): V
}
