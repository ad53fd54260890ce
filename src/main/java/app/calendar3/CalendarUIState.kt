/*
 * Holds the calendar's view settings, with each default computed from the ones declared above it.
 * Passing only currentDate therefore shifts the whole 500-months-either-side window and both pager
 * states. The week and month states both take daysOfWeek.first() as their first day of week.
 */
package app.calendar3

import app.calendar.compose.MonthState
import app.calendar5.GridEdge
import app.calendar6.WeekState
import dates.atStartOfMonth
import dates.toYearMonth
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

data class CalendarUiState(

    val currentDate: LocalDate = LocalDate.now(),
    val currentMonth: YearMonth = currentDate.toYearMonth(),
    val startMonth: YearMonth = currentMonth.minusMonths(500),
    val endMonth: YearMonth = currentMonth.plusMonths(500),
    val daysOfWeek: List<DayOfWeek> = run {
        // Days of the week, starting from Monday
        val firstDayOfWeek = DayOfWeek.MONDAY
        /**
         * MONDAY has ordinal 0, so pivot is 7 and takeLast(7) takes all seven days.
         */
        val pivot = 7 - firstDayOfWeek.ordinal
        val allDays = DayOfWeek.values()
        val lastDays = allDays.takeLast(pivot)
        /**
         * With pivot 7, dropLast leaves nothing, so the result is Monday through Sunday.
         */
        allDays.dropLast(pivot) + lastDays
    },
    val weekState: WeekState = WeekState(
        startDate = startMonth.atStartOfMonth(),
        endDate = endMonth.atEndOfMonth(),
        firstVisibleWeekDate = currentDate,
        firstDayOfWeek = daysOfWeek.first(),
        null,
    ),
    val monthState: MonthState = MonthState(
        startMonth = startMonth,
        endMonth = endMonth,
        firstDayOfWeek = daysOfWeek.first(),
        firstVisibleMonth = currentMonth,
        GridEdge.EndOfRow,
        null,
    ),
    val isWeekMode: Boolean = false,
    val isWeekModeToggle: Boolean = false,
)
