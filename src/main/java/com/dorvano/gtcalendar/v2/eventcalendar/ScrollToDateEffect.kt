/*
 * Aligns the calendar being switched to with the one that was shown, using the selected date or
 * today, then reports ScrollDone(true) to the model.
 */
package com.dorvano.gtcalendar.v2.eventcalendar

import app.calendar3.CalendarUiState
import app.calendar3.EventCalendarState
import dateutils.lastDayOfMonth
import dateutils.toYearMonth
import java.time.LocalDate

internal suspend fun ScrollToDateEffect(
    state: EventCalendarState,
    uiState: CalendarUiState,
    onIntent: (EventCalendarIntent) -> Unit
) {

    val selectedLocalDate = state.selectedDate ?: LocalDate.now()

    if (!uiState.isWeekMode) {
        // Sync the month calendar with the week that was shown
        val weekDay = uiState.weekState
            .currentWeek()
            .days
            .find { it.date == selectedLocalDate }
            ?: (
                    uiState.weekState
                        .currentWeek()
                        .days
                        .first { it.position == 2 }
                    )
        // Jumps the list to the month's index first, when one is found, then calls scrollToMonth.
        val month = weekDay.date.toYearMonth
        uiState.monthState.indexOf(month)?.let { uiState.monthState.listState.scrollToItem(it) }
        uiState.monthState.scrollToMonth(month)
    } else {
        // Sync the week calendar with the month that was shown
        val yearMonth = uiState.monthState.currentMonth().month
        // Clamps the day to the shown month: a selected 31st with a 30-day month shown fails
        // isValidDay, so the day comes from lastDayOfMonth instead.
        val targetDate = yearMonth.atDay(
            (if (!yearMonth.isValidDay(selectedLocalDate.dayOfMonth)) lastDayOfMonth(yearMonth) else selectedLocalDate).dayOfMonth
        )
        uiState.weekState.indexOf(targetDate)?.let { uiState.weekState.listState.scrollToItem(it) }
        uiState.weekState.scrollToWeek(targetDate)

    }

    // Sent only after the suspending scroll calls return.
    onIntent(EventCalendarIntent.ScrollDone(true))

}
