/*
 * Holds the overview's paid, approved, rejected and waiting time texts; each defaults to a
 * LocalizedText.DynamicString.
 */
package timesheet.ui

import notification2.LocalizedText

data class TimesheetSummaryUIModel(
    val totalPaidTime: LocalizedText = LocalizedText.DynamicString(""),
    val approvedTime: LocalizedText = LocalizedText.DynamicString(""),
    val rejectedTime: LocalizedText = LocalizedText.DynamicString(""),
    val waitingTime: LocalizedText = LocalizedText.DynamicString(""),
)
