/*
 * Draws one square day cell in a calendar grid, with the day number above a row of colored event
 * dots. The cell's background comes from its selected and today flags, and its text color comes
 * from enabled. A tap sends the cell's own date to onClick, and taps are only wired up when
 * enabled is true.
 */
package calendar.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.material3.Text
import theme.AccentColors
import theme.HighlightColors
import theme.LocalAppTypography
import theme.TextColors
import modifiers.appClickable
import app.calendar2.ByRankComparator
import ui.datepicker.NotificationModel
import com.dorvano.hr.R
import java.time.LocalDate

@Composable
fun DayCell(
    day: LocalDate,
    isSelected: Boolean,
    isToday: Boolean,
    enabled: Boolean,
    events: List<NotificationModel>?,
    onClick: (LocalDate) -> Unit,
) {
    // Selection is checked first, so a day that is both selected and today gets the accent
    // background, not the highlight.
    val bg = when {
        isSelected -> AccentColors._50.color
        isToday -> HighlightColors._50.color
        else -> Color.Transparent
    }
    // The same enabled flag also gates the click handler below, so disabled days look muted and
    // are passed as not clickable.
    val text = if (enabled) TextColors.Base.color else TextColors.DISABLED.color
    // Padding comes before clip and background, so the rounded fill sits inset from the cell edge.
    // The ripple is requested only for cells that are not today.
    Column(
        Modifier
            .aspectRatio(1f)
            .padding(dimensionResource(R.dimen.spacing_micro_plus))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.spacing_normal)))
            .background(bg)
            .appClickable(
                enabled = enabled,
                showRipple = !isToday,
                onClick = { onClick(day) }
            )
    ) {
        Text(text = day.dayOfMonth.toString(), color = text, style = LocalAppTypography.current.body)
        // A null events list leaves the row empty. With several events of the same color,
        // distinctBy keeps the first one, so red, red, blue gives two dots tagged with the first
        // red's id and the blue's id.
        Row(modifier = Modifier.testTag("DAY_EVENT_ROW")) {
            // One dot per distinct event color.
            events?.distinctBy { event ->
                event.color.value
            }?.sortedWith(ByRankComparator())?.forEach { ev ->
                Box(
                    modifier = Modifier
                        .padding(dimensionResource(R.dimen.spacing_line))
                        .size(dimensionResource(R.dimen.spacing_micro))
                        .clip(CircleShape)
                        .background(ev.color)
                        .testTag(ev.id)
                )
            }
        }
    }
}
