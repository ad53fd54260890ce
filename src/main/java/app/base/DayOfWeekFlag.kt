/*
 * Gives each weekday a Sunday-first index and a Monday-first bitmask bit.
 */
package app.base

enum class DayOfWeekFlag(val index: Int, val bit: Int) {
    SUN(0, 1 shl 6),
    MON(1, 1 shl 0),
    TUE(2, 1 shl 1),
    WED(3, 1 shl 2),
    THR(4, 1 shl 3),
    FRI(5, 1 shl 4),
    SAT(6, 1 shl 5)
}
