/*
 * Copies the week state's current week into the shared visibleWeek state each time scrolling
 * stops, including at start if not scrolling.
 */
package calendar.compose

import app.calendar6.WeekState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.filter
import week.Week

internal class FirstVisibleWeekCollector(
    private val scrollState: WeekState,
    private val visibleWeek: MutableState<Week>
) {
    suspend fun collect() {
        // snapshotFlow emits only when the value changes, so each stop writes once.
        snapshotFlow { scrollState.isScrolling() }
            .filter { it.not() }
            .collect { visibleWeek.value = scrollState.currentWeek() }
    }
}
