package app.calendar5

import java.io.Serializable
import java.time.LocalDate

/**
 * position is limited to 1, 2 or 3, as listed below, and MonthData assigns it.
 */
data class CalendarDay(
    val date: LocalDate,
    /**
     * 1: previous month
     * 2: current month
     * 3: next month
     */
    val position: Int
) : Serializable
