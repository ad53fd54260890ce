/*
 * Default shift-start handler; the given LocalTime is discarded without effect.
 */
package app.availability2

import java.time.LocalTime

object ShiftStartNoOp : (LocalTime) -> Unit {
    override fun invoke(p1: LocalTime) = Unit
}
