/*
 * Provides Compose helpers that expose the first visible month or week of a calendar as state that
 * changes only after scrolling settles.
 */
package helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.calendar.compose.MonthState
import app.calendar5.CalendarMonth
import app.calendar6.WeekState
import calendar.compose.FirstVisibleWeekCollector
import calendar.compose.MonthAfterScrollEffect
import week.Week

/** The month on screen, updated once scrolling stops. */
@Composable
fun rememberVisibleMonth(state: MonthState): CalendarMonth {
    // The state is keyed on state, so a new MonthState restarts from its first visible month, and
    // MonthAfterScrollEffect writes the later values.
    val visibleMonth = remember(state) { mutableStateOf(state.firstVisibleMonth) }
    MonthAfterScrollEffect(state, visibleMonth)
    return visibleMonth.value
}

/** The week on screen, updated once scrolling stops. */
@Composable
fun rememberVisibleWeek(state: WeekState): Week {
    val visibleWeek = remember(state) { mutableStateOf(state.firstVisibleWeek) }
    // The effect restarts when state changes; the collector writes each settled week into
    // visibleWeek, which recomposes the callers.
    LaunchedEffect(state) {
        FirstVisibleWeekCollector(state, visibleWeek).collect()
    }
    return visibleWeek.value
}
