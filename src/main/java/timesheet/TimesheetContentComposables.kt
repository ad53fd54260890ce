package timesheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import timesheet.ui.TimesheetSummaryUIModel

object TimesheetContentComposables {
    val contentLambdaA: @Composable ColumnScope.(TimesheetSummaryUIModel) -> Unit = { summary ->
        showTimesheetSummary(summary)
    }

    val contentStringLambda: @Composable ColumnScope.(String) -> Unit = { leaveItem ->
        showLeaveItem(
            date = leaveItem,
        )
    }

    val contentLambdaC: @Composable ColumnScope.() -> Unit = {
        showNoTimesheetFound()
    }
}
