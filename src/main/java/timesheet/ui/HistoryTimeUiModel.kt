/*
 * Wraps the display text of one time entry, used for both the schedule and clock lists.
 */
package timesheet.ui

import notification2.LocalizedText

data class HistoryTimeUiModel(
    val timeText: LocalizedText
)
