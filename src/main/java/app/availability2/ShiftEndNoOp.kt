/*
 * Default shift-end handler; the given LocalTime is discarded without effect.
 */
package app.availability2

import java.time.LocalTime

object ShiftEndNoOp : (LocalTime) -> Unit {
    override fun invoke(p1: LocalTime) = Unit
}
