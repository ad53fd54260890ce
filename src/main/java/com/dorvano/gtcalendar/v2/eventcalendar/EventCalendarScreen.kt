/*
 * Hosts the event calendar: CalendarRoute collects the view model's UI state and the PelteRexStore
 * shared state, builds the toolbar and wraps EventCalendarScreen in ScreenWrapper.
 * EventCalendarScreen stacks a month and a week calendar above the selected date's event list, and
 * turns date selection and mode toggles into EventCalendarIntent values for the model. The week
 * calendar reports its cell size, which drives the month calendar's animated height. Effects keyed
 * on the mode and the visible week or month ask the model to update the view or sync scroll
 * positions.
 */
package com.dorvano.gtcalendar.v2.eventcalendar

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.times
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import calendar.compose.DaysOfWeekRow
import calendar.compose.EventCalendar
import calendar.compose.EventList
import helpers.rememberVisibleMonth
import helpers.rememberVisibleWeek
import app.calendar3.EventCalendarState
import com.dorvano.hr.R
import app.ui.components.DraggableCalBox
import app.ui.components.ScreenWrapper
import app.ui.components.ScreenWrapperData
import dateutils.toYearMonth
import kotlinx.coroutines.launch
import app.calendar.compose.MonthCalendar
import pelterex.PelteRexStore
import app.uimodel.ToolbarData
import app.calendar6.WeekCalendar

@Composable
fun CalendarRoute(
    model: EventCalendarViewModel = hiltViewModel(),
    onLoginRedirect: () -> Unit = EmptyUnitAction,
    onDateSelected: (String?) -> Unit = EmptyStringAction,
    onLeaveClick: (String) -> Unit = NonBlankStringAction,
) {
    val state by model.uiState.collectAsStateWithLifecycle()

    val sharedData by PelteRexStore.getState().collectAsStateWithLifecycle()

    // Runs whenever the shared refresh flag changes; setting it back to false after requesting a
    // refresh lets a later true value trigger again.
    LaunchedEffect(sharedData.refreshCalendar) {
        if (sharedData.refreshCalendar) {
            model.onIntent(EventCalendarIntent.RefreshEvents)
            PelteRexStore.setRefreshCalendar(false)
        }
    }

    // The plus icon appears only when the leave feature is on, and it passes the selected date as
    // a string, or null when none is selected.
    val toolbar = if (state.isLeaveFeatureEnabled) {
        ToolbarData(
            rightIconResourceId = R.drawable.ic_plus_vector,
            toolbarRightIconClick = {
                onDateSelected(state.selectedDate?.toString())
            }
        )
    } else ToolbarData()

    ScreenWrapper(
        ScreenWrapperData(
            toolbar,
            model.loadingState,
            model.resultState,
            model.redirect,
            {},
            {},
            onLoginRedirect,
            content = {
                EventCalendarScreen(
                    state,
                    { model.onIntent(it) },
                    onLeaveClick
                )
            }
        )
    )

}

@Composable
fun EventCalendarScreen(
    uiState: EventCalendarState,
    onIntent: (EventCalendarIntent) -> Unit,
    onLeaveClick: (String) -> Unit,
) {
    val scope = rememberCoroutineScope()

    val calendarState = uiState.calendarState

    val visibleMonth = rememberVisibleMonth(calendarState.monthState)

    val visibleWeek = rememberVisibleWeek(calendarState.weekState)

    // Starts at zero, so the calendar height stays zero until WeekCalendar reports its cell size
    // through onSizeChanged; with 48dp cells, a five-week month animates to 240dp and week mode to
    // 48dp.
    val daySize = remember { mutableStateOf(DpSize.Zero) }

    val isWeekMode = calendarState.isWeekMode

    // Week mode shows a single row, month mode one row per week of the visible month
    val calendarHeight by animateDpAsState(
        targetValue = if (isWeekMode) daySize.value.height else visibleMonth.weeks.size * daySize.value.height,
        animationSpec = tween(durationMillis = 250)
    )

    // Keyed on the mode, so it also runs on first composition, but it scrolls only when
    // isWeekModeToggle is set. The scroll runs in the screen's own scope, so a scroll already
    // started is not cancelled when the key changes.
    LaunchedEffect(isWeekMode) {
        if (calendarState.isWeekModeToggle) {
            scope.launch {
                ScrollToDateEffect(uiState, calendarState, onIntent)
            }
        }
    }

    // Fires when the user pages to a week that does not contain the selected date.
    LaunchedEffect(visibleWeek) {
        if (calendarState.isWeekMode && visibleWeek.days.none { it.date == uiState.selectedDate }) {
            onIntent(EventCalendarIntent.UpdateView)
        }
    }

    // Also fires when no date is selected, because a null year-month never equals the visible
    // month.
    LaunchedEffect(visibleMonth) {
        if (!calendarState.isWeekMode && visibleMonth.month != uiState.selectedDate?.toYearMonth) {
            onIntent(EventCalendarIntent.UpdateView)
        }
    }

    val density = LocalDensity.current

    val onWeekModeToggled: (Boolean) -> Unit = { onIntent(EventCalendarIntent.WeekModeToggled(it)) }

    DraggableCalBox(calendarState.isWeekMode, weekModeToggled = onWeekModeToggled) {
        EventCalendar(calendarState, onWeekModeToggled, onIntent)
        DaysOfWeekRow(calendarState.daysOfWeek)
        Box {
            MonthCalendar(uiState, calendarHeight, selectDate = { onIntent(EventCalendarIntent.SelectDate(it)) })
            WeekCalendar(
                uiState,
                onSizeChanged = { size ->
                    daySize.value = with(density) { DpSize(size.width.toDp(), size.height.toDp()) }
                },
                // A click selects the day.
                selectDate = { onIntent(EventCalendarIntent.SelectDate(it)) }
            )
        }
        EventList(uiState.selectDateEvents, uiState.isLeaveFeatureEnabled, onLeaveClick)
    }
}
