/*
 * Draws a horizontally scrolling month calendar on a LazyRow, and wraps it for an event calendar
 * screen. HorizontalCalendar takes its scroll position and month count from a MonthState. It
 * builds one lazy item per month, turning each index into a month and a key through MonthLookup,
 * and hands the slot composables to MonthItemContent. MonthCalendar passes in the month state from
 * an EventCalendarState and fades and layers the grid by week mode. It draws each day as a DayCell
 * marked as selected or today, with that date's events, and sends taps to selectDate.
 */
package app.calendar.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.calendar3.EventCalendarState
import app.calendar5.CalendarDay
import app.calendar5.CalendarMonth
import app.calendar5.GridEdge
import app.calendar5.SizeMode
import calendar.compose.DayCell
import com.dorvano.hr.R
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp

/**
 * The opt-in covers rememberSnapFlingBehavior, an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HorizontalCalendar(
    modifier: Modifier = Modifier,
    state: MonthState = rememberSaveable(saver = MonthState.Saver) {
        // The default passes the same current month three times with a Monday week start;
        // MonthState.Saver lets rememberSaveable restore it after recreation.
        val month = YearMonth.now()
        MonthState(month, month, DayOfWeek.MONDAY, month, GridEdge.EndOfRow)
    },
    snapFling: Boolean = true,
    userScrollEnabled: Boolean = true,
    reverseLayout: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(dimensionResource(R.dimen.no_spacing)),
    sizeMode: SizeMode = SizeMode.Wrap,
    dayContent: @Composable BoxScope.(day: CalendarDay) -> Unit,
    monthHeader: @Composable (ColumnScope.(month: CalendarMonth) -> Unit)? = null,
    monthBody: @Composable (ColumnScope.(month: CalendarMonth, container: @Composable () -> Unit) -> Unit)? = null,
    monthFooter: @Composable (ColumnScope.(month: CalendarMonth) -> Unit)? = null,
    monthContainer: @Composable (LazyItemScope.(month: CalendarMonth, container: @Composable () -> Unit) -> Unit)? = null
) {
    // The list state comes from MonthState, so scrolling moves the state the caller holds.
    val lazyState = state.listState

    // With snapFling, a fling settles on an item boundary, one month per item; otherwise the
    // default decay fling can stop between months.
    val flingBehavior: FlingBehavior = if (snapFling) {
        rememberSnapFlingBehavior(lazyState)
    } else {
        ScrollableDefaults.flingBehavior()
    }

    LazyRow(
        modifier = modifier,
        state = lazyState,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled
    ) {
        // The item count is read from monthCount each time the list content is built.
        val itemCount = state.monthCount.value
        // One MonthLookup serves both the key mapper and the item content, so an index's key and
        // its month come from the same mapping.
        val monthLookup = MonthLookup(state)
        // Keys let the lazy list keep an item's state and scroll position when indices shift.
        items(
            itemCount,
            key = MonthKeyMapper(monthLookup)
        ) { index ->
            MonthItemContent(
                monthLookup(index),
                sizeMode,
                monthContainer,
                monthHeader,
                monthBody,
                monthFooter,
                dayContent
            )
        }
    }
}


/**
 * Draws the month grid for uiState at exactly the given height; selectDate gets the date of a
 * tapped day.
 */
@Composable
fun MonthCalendar(
    uiState: EventCalendarState,
    height: Dp,
    sizeMode: SizeMode = SizeMode.Wrap,
    selectDate: (LocalDate) -> Unit
) {
    val calendarState = uiState.calendarState

    // ratio is 1 in month mode and 0 in week mode, and it drives both the fade and the layering.
    val ratio = if (calendarState.isWeekMode) 0f else 1f

    // The alpha animates between 0 and 1 when week mode toggles, so the grid fades out rather than
    // vanishing.
    val monthAlpha = animateFloatAsState(ratio)

    // zIndex uses the unanimated ratio, so on entering week mode the grid drops from layer 1 to 0
    // at once while it is still fading.
    val weekMode = ratio

    // A cell is selected only when day.position equals 2 and its date matches
    // uiState.selectedDate, so the same date in a cell with another position is not highlighted;
    // events may be null for a date with no entry.
    HorizontalCalendar(
        modifier = Modifier
            .background(Color.White, RectangleShape)
            // The grid is as tall as the caller's animated height.
            .height(height)
            .alpha(monthAlpha.value)
            .zIndex(weekMode),
        state = calendarState.monthState,
        sizeMode = sizeMode,
        dayContent = { day:
            CalendarDay ->
            val isCurrentMonth = day.position == 2
            val selected =
                isCurrentMonth && uiState.selectedDate == day.date
            val todayDate = LocalDate.now()
            val isToday = todayDate == day.date

            val events = uiState.events[day.date]

            val selectionHandler = remember(selectDate) {
                // remember keyed on selectDate keeps one handler per cell until the callback
                // changes, so DayCell gets a stable click function.
                DateClickHandler(selectDate)
            }

            // In the declared order: selected before today.
            DayCell(
                day.date,
                selected,
                isToday,
                isCurrentMonth,
                events,
                selectionHandler)
        },
    )
}
