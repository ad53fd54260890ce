/*
 * Wraps a changed value; invoking it composes showNotAvailable with no arguments.
 */
package timesheet

import androidx.compose.runtime.Composable

class ChangedContent(
    val changed: Int,
) {
    /**
     * Replays showNotAvailable.
     */
    @Composable
    operator fun invoke() {
        showNotAvailable()
    }
}
