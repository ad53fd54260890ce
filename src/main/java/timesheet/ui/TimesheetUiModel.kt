/*
 * Combines the list of history rows with their summary overview; both have defaults, so
 * TimesheetUiModel() starts with no rows.
 */
package timesheet.ui

data class TimesheetUiModel(
    val history: List<TimesheetHistoryUIModel> = emptyList(),
    val historyOverview: TimesheetSummaryUIModel = TimesheetSummaryUIModel(),
)
