/*
 * Default availability toggle handler that ignores its argument and does nothing.
 */
package app.availability2

object AvailabilityGivenNoOp : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
