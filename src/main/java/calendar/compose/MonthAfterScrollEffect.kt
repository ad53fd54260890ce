/*
 * Copies a month scroller's visible month into shared state each time the scroller settles. It
 * also copies once at start, because snapshotFlow emits the initial idle value.
 */
package calendar.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.calendar.compose.MonthState
import app.calendar5.CalendarMonth
import kotlinx.coroutines.flow.filter

@Composable
fun MonthAfterScrollEffect(
    monthSource: MonthState,
    visibleMonth: MutableState<CalendarMonth>
) {
    LaunchedEffect(monthSource) {
        // Update the visible month only once scrolling has stopped.
        snapshotFlow { monthSource.isScrolling() }
            .filter { !it }
            .collect {
                // Reads the scroller's current month at idle time, not a month captured during the
                // scroll.
                visibleMonth.value = monthSource.visibleMonth()
            }
    }
}
