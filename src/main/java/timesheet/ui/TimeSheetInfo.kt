/*
 * Groups the worker type, timesheet total and expanded detail; all have defaults, so
 * TimeSheetInfo() takes no arguments.
 */
package timesheet.ui

import notification2.LocalizedText

data class TimeSheetInfo(
    val type: WorkerType = WorkerType.NONE,
    val timesheetTotal: LocalizedText = LocalizedText.DynamicString(""),
    val expandedTimesheet: ExpandedTimeSheet = ExpandedTimeSheet()
)
