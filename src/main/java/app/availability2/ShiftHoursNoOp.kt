/*
 * Default shift-hours handler; the Long value is ignored entirely.
 */
package app.availability2

object ShiftHoursNoOp : (Long) -> Unit {
    override fun invoke(p1: Long) = Unit
}
