/*
 * Holds one month's day grid as a list of weeks of CalendarDay, and bases equality, hashing and
 * toString on the month plus the grid's first and last days rather than on every cell.
 */
package app.calendar5

import java.io.Serializable
import java.time.YearMonth

data class CalendarMonth(
    val month: YearMonth,
    val weeks: List<List<CalendarDay>>
) : Serializable{

    /**
     * Compares only the month and the first and last days of the grid.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != CalendarMonth::class.java) return false
        other as CalendarMonth

        if (month != other.month) return false
        // first() and last() throw NoSuchElementException when weeks or an edge week is empty, so
        // an empty grid cannot be compared or hashed.
        if (weeks.first().first() != other.weeks.first().first()) return false
        if (weeks.last().last() != other.weeks.last().last()) return false
        return true
    }

    /**
     * Custom hash code function to match [equals].
     */
    override fun hashCode(): Int {
        var result = month.hashCode()
        result = 31 * result + weeks.first().first().hashCode()
        result = 31 * result + weeks.last().last().hashCode()
        return result
    }

    override fun toString(): String {
        val first = weeks.first().first()
        val last = weeks.last().last()
        return "CalendarMonth { first = $first, last = $last } "
    }
}
