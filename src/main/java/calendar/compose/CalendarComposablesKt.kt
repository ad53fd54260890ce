/*
 * Draws the calendar header: a month-and-year title between back and forward chevrons, followed by
 * a button that switches between week and month mode. EventCalendar reads the week and month
 * scroll states held in CalendarUiState, picks which month the title shows, and builds the chevron
 * callbacks. Each press first sends a GoToPrev or GoToNext intent through onIntent, then launches
 * an animated scroll of one week or one month. MonthHeader only lays out the row. ChevronButton
 * and ViewToggle supply the clickable pieces, and the toggle reports the opposite of the current
 * mode to onToggle.
 */
package calendar.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import app.calendar3.CalendarUiState
import app.ui.components.AppIcon
import app.ui.components.clickableIconItem
import app.ui.components.RoundRectButtonProperties
import icons.AppIcons
import icons.IconSpec
import app.ui.theme.AppTheme
import app.ui.theme.NeutralColor
import app.ui.theme.PrimaryColor
import app.ui.theme.SecondaryColor
import app.ui.theme.TextShade
import com.dorvano.gtcalendar.v2.eventcalendar.EventCalendarIntent
import com.dorvano.hr.R
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.launch
import dates.toYearMonth
import helpers.rememberVisibleMonth
import helpers.rememberVisibleWeek

/**
 * Circular clickable box around a tinted icon; the test tag is set on the icon, not on the box.
 * The click lambda is wrapped in an OnClickWrapper, and remember(onClick) reuses the same wrapper
 * instance until a different onClick is passed.
 */
@Composable
fun ChevronButton(iconRes: Int, contentTag: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .wrapContentSize()
            .clip(CircleShape)
            .clickable(role = Role.Button, onClick = remember(onClick) { OnClickWrapper(onClick) }),
    ) {
        // The micro padding sits inside the circular clip, so the clickable area is wider than the
        // icon by that padding on every side.
        AppIcon(
            IconSpec.Resource(iconRes),
            Modifier
                .padding(dimensionResource(R.dimen.spacing_micro))
                .testTag(contentTag)
                .align(Alignment.Center),
            tint = PrimaryColor._200.color,
        )
    }
}

@Composable
fun EventCalendar(
    state: CalendarUiState = CalendarUiState(),
    onToggle: (Boolean) -> Unit = {},
    onIntent: (EventCalendarIntent) -> Unit = {},
) {
    // Scope tied to this composition; scroll animations launched from the chevrons are cancelled
    // if EventCalendar leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val visibleMonth = rememberVisibleMonth(state.monthState)
    // In week mode the title uses the month of the visible week's first day, so a week that starts
    // in one month and ends in the next shows the earlier month. first() requires the week to
    // contain at least one day.
    val weekMonth = rememberVisibleWeek(state.weekState).days.first().date.toYearMonth()
    val isWeekMode = state.isWeekMode
    MonthHeader(
        month = if (isWeekMode) weekMonth else visibleMonth.month,
        isWeekMode = isWeekMode,
        onPrevious = {
            onIntent(EventCalendarIntent.GoToPrev)
            coroutineScope.launch {
                // The branch is chosen when the coroutine runs, from state.isWeekMode, and is
                // independent of the isWeekMode value captured during composition.
                if (state.isWeekMode) {
                    val firstDay = state.weekState.firstVisibleWeek.days.first().date
                    // Target is seven days before the first visible day, e.g. a week starting on a
                    // Monday scrolls to the previous Monday.
                    state.weekState.animateScrollToWeek(firstDay.minusWeeks(1))
                } else {
                    // Scrolls to the month before the first visible month; YearMonth.minusMonths
                    // rolls the year back when stepping back from January.
                    state.monthState.animateScrollToMonth(state.monthState.firstVisibleMonth.month.minusMonths(1))
                }
            }
        },
        onNext = {
            onIntent(EventCalendarIntent.GoToNext)
            coroutineScope.launch {
                if (state.isWeekMode) {
                    val firstDay = state.weekState.firstVisibleWeek.days.first().date
                    // Mirrors the back case: seven days after the first visible day.
                    state.weekState.animateScrollToWeek(firstDay.plusWeeks(1))
                } else {
                    // plusMonths rolls into the next year after December.
                    state.monthState.animateScrollToMonth(state.monthState.firstVisibleMonth.month.plusMonths(1))
                }
            }
        },
        onToggle = onToggle,
    )
}

@Composable
fun MonthHeader(
    month: YearMonth = YearMonth.now(),
    isWeekMode: Boolean = true,
    onPrevious: () -> Unit = {},
    onNext: () -> Unit = {},
    onToggle: (Boolean) -> Unit = {},
) {
    Row(
        modifier = Modifier
            .background(Color.White)
            .padding(dimensionResource(R.dimen.padding_normal)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ChevronButton(R.drawable.ic_chevron_left, "LEFT_ARROW", onPrevious)
        // Title is the full month name in the default locale, a space, then the year; weight(1f)
        // lets it take all width the chevrons and toggle leave.
        Text(
            text = "${month.month.getDisplayName(TextStyle.FULL, Locale.getDefault())} ${month.year}",
            modifier = Modifier.weight(1f).testTag("CALENDAR_TITLE"),
            color = TextShade.Base.color,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.subtitle,
        )
        ChevronButton(R.drawable.ic_chevron_right, "RIGHT_ARROW", onNext)
        // Toggle sits after the right chevron, with its own start padding added in ViewToggle.
        ViewToggle(isWeekMode = isWeekMode, onToggle = onToggle)
    }
}

@Composable
fun ViewToggle(modifier: Modifier = Modifier, isWeekMode: Boolean, onToggle: (Boolean) -> Unit) {
    val icon = IconSpec.Bundled(AppIcons.Calendar)
    // The icon is highlighted while the week mode is active
    val iconColor = if (isWeekMode) PrimaryColor.Base.color else SecondaryColor.Base.color
    val properties = RoundRectButtonProperties(iconColor, NeutralColor._50.color)
    // The remembered click lambda is rebuilt whenever onToggle or isWeekMode changes, so a click
    // in week mode calls onToggle(false) and a click in month mode calls onToggle(true).
    clickableIconItem(
        modifier.padding(start = dimensionResource(R.dimen.padding_normal)),
        icon,
        properties,
        remember(onToggle, isWeekMode) { { onToggle(!isWeekMode) } },
    )
}
