package app.calendar3

import app.base2.MviState
import java.time.LocalDate
import ui.datepicker.NotificationModel

data class EventCalendarState(
    val selectedDate: LocalDate?,
    val selectDateEvents: List<NotificationModel>,
    val events: Map<LocalDate, List<NotificationModel>>,
    val isLeaveFeatureEnabled: Boolean,
    val calendarState: CalendarUiState,
    val isLoading: Boolean,
    val error: String?,
) : MviState {

    companion object {
        /**
         * Built once with the companion, so its CalendarUiState keeps the date from when
         * EventCalendarState was first loaded.
         */
        val EMPTY = EventCalendarState(
            selectedDate = null,
            selectDateEvents = emptyList(),
            events = emptyMap(),
            isLeaveFeatureEnabled = false,
            calendarState = CalendarUiState(),
            isLoading = false,
            error = null,
        )
    }
}
