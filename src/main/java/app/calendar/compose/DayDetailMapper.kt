package app.calendar.compose

import java.time.YearMonth

/**
 * Serves as the LazyRow item key, so each month's YearMonth must be unique.
 */
internal class DayDetailMapper(private val dayProvider: DayItemLookup) : (Int) -> YearMonth {
    override fun invoke(index: Int): YearMonth = dayProvider(index).month
}
