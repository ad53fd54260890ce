/*
 * Builds a month's calendar grid, padded with inDays from the previous month and outDays from the
 * next, and tags each cell with position 1, 2 or 3. Equality and hashing use only the three
 * constructor values, since the grid is derived from them.
 */
package app.calendar5

import dates.firstDayOfMonth
import dates.next
import dates.previous
import dates.toYearMonth
import java.time.YearMonth

class MonthData(
    val month: YearMonth,
    val inDays: Int,
    val outDays: Int
) {

    val gridStart = month.firstDayOfMonth().minusDays(inDays.toLong())
    val previousMonth = month.previous()
    val nextMonth = month.next()

    /**
     * The grid has inDays + lengthOfMonth + outDays cells, split into weeks of 7; for example 3 +
     * 30 + 2 gives 35 cells, or five weeks, and a total that is not a multiple of 7 leaves a
     * shorter last week.
     */
    val calendarMonth = CalendarMonth(
        month = month,
        weeks = (0..< (inDays + month.lengthOfMonth() + outDays))
            .chunked(size = 7)
            .map { week ->
                week.map { day ->
                    val date = gridStart.plusDays(day.toLong())
                    val yearMonth = date.toYearMonth()
                    CalendarDay(
                        date = date,
                        position = when {
                            // Padding that reaches past an adjacent month makes this throw.
                            yearMonth == month -> 2
                            yearMonth == previousMonth -> 1
                            yearMonth == nextMonth -> 3
                            else -> throw IllegalArgumentException("Invalid date: $date in month: $month")
                        }
                    )
                }
            }
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MonthData) return false
        if (month != other.month) return false
        if (inDays != other.inDays) return false
        if (outDays != other.outDays) return false
        return true
    }

    override fun hashCode(): Int {
        var result = month.hashCode()
        result = 31 * result + inDays
        result = 31 * result + outDays
        return result
    }

    override fun toString(): String {
        return "MonthData(month=$month, inDays=$inDays, outDays=$outDays)"
    }
}
