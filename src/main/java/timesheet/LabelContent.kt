package timesheet

import androidx.compose.runtime.Composable

class LabelContent(
    val text: String,
    val changed: Int,
) {
    /**
     * Replays showLeaveItem with the captured text.
     */
    @Composable
    operator fun invoke() {
        showLeaveItem(
            date = text,
        )
    }
}
