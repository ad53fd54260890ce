/*
 * One history row holding its kind, its date string and its timesheet detail, each with a default.
 */
package timesheet.ui

data class TimesheetHistoryUIModel(
    val itemType: HistoryItemType = HistoryItemType.NONE,
    val date: String = "",
    val timesheetInfo: TimeSheetInfo = TimeSheetInfo()
)
