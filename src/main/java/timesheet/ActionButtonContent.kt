package timesheet

import androidx.compose.runtime.Composable

class ActionButtonContent(
    val changed: Int,
    val flags: Int,
    val label: String,
    val onClick: () -> Unit,
) {
    /**
     * Replays showDateRangeSelector with the captured label and click handler.
     */
    @Composable
    operator fun invoke() {
        showDateRangeSelector(
            dateRangeText = label,
            onClick = onClick,
        )
    }
}
