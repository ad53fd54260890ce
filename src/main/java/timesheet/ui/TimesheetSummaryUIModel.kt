package timesheet.ui

import notification2.LocalizedText

/**
 * Each total defaults to an empty DynamicString, so an unset total is never null.
 */
data class TimesheetSummaryUIModel(
    val totalPaidTime: LocalizedText = LocalizedText.DynamicString(""),
    val totalApprovedTime: LocalizedText = LocalizedText.DynamicString(""),
    val totalRejectedTime: LocalizedText = LocalizedText.DynamicString(""),
    val totalWaitingForApprovalTime: LocalizedText = LocalizedText.DynamicString(""),
)
