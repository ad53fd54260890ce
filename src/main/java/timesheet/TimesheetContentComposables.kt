/*
 * Keeps three ColumnScope composable lambdas as object properties. Each forwards its argument, if
 * it has one, to a single show function for the summary, the leave item date, or no timesheet.
 */
package timesheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import timesheet.ui.TimesheetSummaryUIModel

object TimesheetContentComposables {
    val summaryContent: @Composable ColumnScope.(TimesheetSummaryUIModel) -> Unit = { summary ->
        showTimesheetSummary(summary)
    }

    val leaveItemContent: @Composable ColumnScope.(String) -> Unit = { leaveItem ->
        showLeaveItem(
            date = leaveItem,
        )
    }

    val noTimesheetContent: @Composable ColumnScope.() -> Unit = {
        showNoTimesheetFound()
    }
}
