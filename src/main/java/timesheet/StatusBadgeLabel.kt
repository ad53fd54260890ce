package timesheet

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import theme.LocalAppTypography
import timesheet.ui.HistoryBreakUiModel

/**
 * Content of the status badge shown next to a break entry.
 */
@Composable
fun StatusBadgeLabel(
    item: HistoryBreakUiModel,
) {
    val text = item.status.label.asString()
    // The typography comes from the composition local, so the label follows whatever theme
    // is provided above it.
    val typography = LocalAppTypography.current
    // The label color comes from status.labelColor and the style from
    // typography.badgeText.
    Text(
        text,
        color = item.status.labelColor,
        style = typography.badgeText,
    )
}
