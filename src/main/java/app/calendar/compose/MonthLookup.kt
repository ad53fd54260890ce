/*
 * Returns the CalendarMonth at an index from the state's lazily built month list.
 */
package app.calendar.compose

import app.calendar5.CalendarMonth

/**
 * Index maps straight into state.months, so it must be below its size.
 */
internal class MonthLookup(val state: MonthState) : (Int) -> CalendarMonth {
    override fun invoke(index: Int): CalendarMonth = state.months[index]
}
