/*
 * Holds the expanded detail of one timesheet. Every field has a default, so ExpandedTimeSheet()
 * gives NONE status and empty lists.
 */
package timesheet.ui

import notification2.LocalizedText

data class ExpandedTimeSheet(
    val timesheetStatus: ApprovalStateUi = ApprovalStateUi.NONE,
    val scheduleTimes: List<HistoryTimeUiModel> = emptyList(),
    val clockTimes: List<HistoryTimeUiModel> = emptyList(),
    val breaks: List<HistoryBreakUiModel> = emptyList(),
    val totalPaidTime: LocalizedText = LocalizedText.DynamicString(""),
)
