/*
 * Maps a list index to its month's YearMonth through MonthLookup, which builds that month if it is
 * not yet cached.
 */
package app.calendar.compose

import java.time.YearMonth

/**
 * Serves as the LazyRow item key, so each month's YearMonth must be unique.
 */
internal class MonthKeyMapper(private val monthLookup: MonthLookup) : (Int) -> YearMonth {
    override fun invoke(index: Int): YearMonth = monthLookup(index).month
}
