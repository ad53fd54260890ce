package calendar.compose

import app.calendar3.CalendarUiState
import com.dorvano.gtcalendar.v2.eventcalendar.EventCalendarIntent
import dates.nextMonth
import kotlinx.coroutines.CoroutineScope

// Scrolls forward by one day in week mode, or by one month otherwise, then reports the scroll as done.
fun CalendarTitleScrollNext(
    state: CalendarUiState,
    onIntent: (EventCalendarIntent) -> Unit
): suspend CoroutineScope.() -> Unit = {
    if (state.isWeekMode) {
        // last() throws on an empty list, so the current week must hold at least one day.
        val lastDate = state.weekState.currentWeek().days.last().date
        // The target is one day after the last shown date, outside the shown days.
        state.weekState.scrollToDate(lastDate.plusDays(1))
    } else {
        val currentMonth = state.monthState.visibleMonth().month
        state.monthState.scrollToMonth(nextMonth(currentMonth))
    }

    onIntent(EventCalendarIntent.ScrollDone())
}
