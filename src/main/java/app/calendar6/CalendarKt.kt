/*
 * Shows a horizontally scrolling row of weeks and fills each day with an event-aware cell.
 * WeekCalendar reads the calendar state from EventCalendarState and passes its week state to
 * WeekCalendarContent, which hands everything unchanged to WeekCalendarRow. WeekCalendarRow lays
 * out one LazyRow item per week from WeekState, and each item is a column with an optional header,
 * a row of days and an optional footer. WeekState supplies both the week list and the LazyRow
 * scroll state, so the scroll position lives with the weeks.
 */
package app.calendar6

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.zIndex
import app.calendar3.EventCalendarState
import calendar.compose.DayCell
import com.dorvano.hr.R
import dates.atStartOfMonth
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import week.Week
import week.WeekDay

@Composable
fun WeekCalendar(
    uiState: EventCalendarState,
    calendarScrollPaged: Boolean = true,
    onSizeChanged: (IntSize) -> Unit,
    selectDate: (LocalDate) -> Unit
) {
    val calendarState = uiState.calendarState
    // Fades between fully shown and hidden as week mode toggles; zIndex below uses the same flag
    // so the hidden row sits underneath.
    val alpha = animateFloatAsState(targetValue = if (calendarState.isWeekMode) 1f else 0f)

    WeekCalendarContent(
        modifier = Modifier
            .background(Color.White)
            .wrapContentHeight()
            .onSizeChanged { boundsSize ->
                onSizeChanged.invoke(boundsSize)
            }
            .alpha(alpha.value)
            .zIndex(
                if (calendarState.isWeekMode) 1f else 0f
            ),
        state = calendarState.weekState,
        calendarScrollPaged = calendarScrollPaged
    ) { day ->
        // Selection is only shown for days inside the displayed range
        val isInRange = day.position == 2
        // Read again on every recomposition, using the system default time zone.
        val isToday = LocalDate.now() == day.date
        val isSelected = isInRange && uiState.selectedDate == day.date
        // Null when the map has no entry for this date, and passed to DayCell as is.
        val events = uiState.events[day.date]

        // remember is keyed on selectDate, so a new listener is built only when the callback
        // changes.
        DayCell(
            day = day.date,
            isToday = isToday,
            isSelected = isSelected,
            enabled = isInRange,
            events = events,
            onClick = remember(selectDate) { DateClickListener(selectDate) }
        )
    }
}

@Composable
fun WeekCalendarContent(
    modifier: Modifier = Modifier,
    state: WeekState = rememberSaveable(saver = WeekState.Saver) {
        // The default covers the current month, from its first to its last date, with today and
        // Monday as the other arguments; the Saver lets it survive recreation.
        WeekState(
            YearMonth.now().atStartOfMonth(),
            YearMonth.now().atEndOfMonth(),
            LocalDate.now(),
            DayOfWeek.MONDAY
        )
    },
    calendarScrollPaged: Boolean = true,
    userScrollEnabled: Boolean = true,
    reverseLayout: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(dimensionResource(R.dimen.no_spacing)),
    weekHeader: (@Composable ColumnScope.(Week) -> Unit)? = null,
    weekFooter: (@Composable ColumnScope.(Week) -> Unit)? = null,
    dayContent: @Composable BoxScope.(WeekDay) -> Unit
) {
    WeekCalendarRow(
        modifier = modifier,
        state = state,
        calendarScrollPaged = calendarScrollPaged,
        userScrollEnabled = userScrollEnabled,
        reverseLayout = reverseLayout,
        contentPadding = contentPadding,
        dayContent = dayContent,
        weekHeader = weekHeader,
        weekFooter = weekFooter
    )
}

@Composable
fun WeekCalendarRow(
    modifier: Modifier,
    state: WeekState,
    calendarScrollPaged: Boolean,
    userScrollEnabled: Boolean,
    reverseLayout: Boolean,
    contentPadding: PaddingValues,
    dayContent: @Composable BoxScope.(WeekDay) -> Unit,
    weekHeader: (@Composable ColumnScope.(Week) -> Unit)? = null,
    weekFooter: (@Composable ColumnScope.(Week) -> Unit)? = null
) {
    // The fling behaviour is built from the same list state, with paging switched by
    // calendarScrollPaged.
    LazyRow(
        modifier = modifier.testTag("TEST_TAG_WEEK_ROW"),
        state = state.listState,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        flingBehavior = calendarFlingBehavior(state.listState, calendarScrollPaged),
        userScrollEnabled = userScrollEnabled
    ) {
        // Reading weekCount.value here makes the item count follow the state; each key is the
        // week's first date, so items keep their identity.
        items(
            count = state.weekCount.value,
            key = WeekItemKey(state)
        ) { index ->
            val week = state.weeks[index]
            Column(
                modifier = if (calendarScrollPaged) {
                    // In paged mode each week takes the full row width, so one week fills the
                    // view.
                    Modifier.fillParentMaxWidth()
                } else {
                    Modifier.width(IntrinsicSize.Max)
                }
            ) {
                // The header and footer are drawn only when given, above and below the days.
                weekHeader?.invoke(this, week)
                Row {
                    for (day in week.days) {
                        // weight(1f) splits the width evenly across the days; without paging each
                        // day sizes to its content.
                        Box(modifier = if (calendarScrollPaged) Modifier.weight(1f) else Modifier) {
                            dayContent(day)
                        }
                    }
                }
                weekFooter?.invoke(this, week)
            }
        }
    }
}
