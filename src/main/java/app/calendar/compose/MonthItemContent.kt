/*
 * Composes one month item of a lazy list from caller slots: an optional header, the weeks grid and
 * an optional footer. The caller may wrap the grid, and also the whole month, in its own
 * container. Each slot receives the month, and each wrapper receives the content to place, so a
 * wrapper that never calls that content hides that part.
 */
package app.calendar.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.calendar5.CalendarDay
import app.calendar5.CalendarMonth
import app.calendar5.SizeMode

/**
 * One month of the month calendar: its header, its weeks (each day in an equal share of the row,
 * wrapped by monthBody when given), its footer, all inside monthContainer when given. Fill mode
 * stretches the month to the list's height.
 */
@Composable
internal fun LazyItemScope.MonthItemContent(
    month: CalendarMonth,
    sizeMode: SizeMode,
    monthContainer: @Composable (LazyItemScope.(month: CalendarMonth, container: @Composable () -> Unit) -> Unit)?,
    monthHeader: @Composable (ColumnScope.(month: CalendarMonth) -> Unit)?,
    monthBody: @Composable (ColumnScope.(month: CalendarMonth, container: @Composable () -> Unit) -> Unit)?,
    monthFooter: @Composable (ColumnScope.(month: CalendarMonth) -> Unit)?,
    dayContent: @Composable BoxScope.(day: CalendarDay) -> Unit,
) {
    // Only Fill mode asks for the lazy parent's full height; otherwise the month takes the height
    // of its content.
    val fill = sizeMode == SizeMode.Fill
    val content: @Composable () -> Unit = {
        Column(modifier = if (fill) Modifier.fillParentMaxHeight() else Modifier) {
            monthHeader?.invoke(this, month)
            val weeks: @Composable () -> Unit = {
                Column(modifier = Modifier.fillParentMaxWidth()) {
                    for (week in month.weeks) {
                        Row(modifier = Modifier.fillMaxWidth()) {
                            for (day in week) {
                                // Each day gets weight 1 in its row, so a seven-day week splits
                                // the width into sevenths.
                                Box(modifier = Modifier.weight(1f)) {
                                    dayContent(day)
                                }
                            }
                        }
                    }
                }
            }
            monthBody?.invoke(this, month, weeks) ?: weeks()
            monthFooter?.invoke(this, month)
        }
    }
    // When monthContainer is null, the content is drawn directly in the item, just as the weeks
    // are drawn directly when monthBody is null.
    monthContainer?.invoke(this, month, content) ?: content()
}
