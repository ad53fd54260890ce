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
 * wrapped by weekContent when given), its footer, all inside dayHeader when given. Fill mode
 * stretches the month to the list's height.
 */
@Composable
internal fun LazyItemScope.DayItemContent(
    month: CalendarMonth,
    sizeMode: SizeMode,
    dayHeader: @Composable (LazyItemScope.(day: CalendarMonth, container: @Composable () -> Unit) -> Unit)?,
    monthHeader: @Composable (ColumnScope.(month: CalendarMonth) -> Unit)?,
    weekContent: @Composable (ColumnScope.(week: CalendarMonth, container: @Composable () -> Unit) -> Unit)?,
    monthFooter: @Composable (ColumnScope.(month: CalendarMonth) -> Unit)?,
    dayContent: @Composable BoxScope.(day: CalendarDay) -> Unit,
) {
    val fill = sizeMode == SizeMode.Fill
    val content: @Composable () -> Unit = {
        Column(modifier = if (fill) Modifier.fillParentMaxHeight() else Modifier) {
            monthHeader?.invoke(this, month)
            val weeks: @Composable () -> Unit = {
                Column(modifier = Modifier.fillParentMaxWidth()) {
                    for (week in month.weeks) {
                        Row(modifier = Modifier.fillMaxWidth()) {
                            for (day in week) {
                                Box(modifier = Modifier.weight(1f)) {
                                    dayContent(day)
                                }
                            }
                        }
                    }
                }
            }
            weekContent?.invoke(this, month, weeks) ?: weeks()
            monthFooter?.invoke(this, month)
        }
    }
    dayHeader?.invoke(this, month, content) ?: content()
}
