package calendar.compose

import app.calendar3.CalendarUiState
import com.dorvano.gtcalendar.v2.eventcalendar.EventCalendarIntent
import dates.previousMonth
import kotlinx.coroutines.CoroutineScope

// Scrolls back by one day in week mode, or by one month otherwise, then reports the scroll as done.
fun CalendarTitleScrollPrevious(
    state: CalendarUiState,
    onIntent: (EventCalendarIntent) -> Unit
): suspend CoroutineScope.() -> Unit = {
    if (state.isWeekMode) {
        // first() throws on an empty list, so the current week must hold at least one day.
        val firstDate = state.weekState.currentWeek().days.first().date
        // The target is one day before the first shown date, so it falls outside the shown days.
        state.weekState.scrollToDate(firstDate.minusDays(1))
    } else {
        val currentMonth = state.monthState.visibleMonth().month
        state.monthState.scrollToMonth(previousMonth(currentMonth))
    }

    onIntent(EventCalendarIntent.ScrollDone())

}
