/*
 * Immutable MVI state for the timesheet screen; because every field is a val, each change needs a
 * new instance, and initial supplies the starting values.
 */
package timesheet2

import app.base2.LoadState
import app.base2.MviState
import timesheet.ui.TimesheetUiModel

data class TimesheetState(
    val loadState: LoadState,
    val showDateRangePickerDialog: Boolean,
    val timesheetUiModel: TimesheetUiModel,
    val expandedDayIds: List<String>,
    val dateRangeText: String,
    val selectedMillis: Pair<Long, Long>,
    val rangeMillis: Pair<Long, Long>,
) : MviState {
    companion object {
        /**
         * Starts idle with the date picker closed, no days expanded, empty range text, and both
         * millisecond pairs at zero.
         */
        val initial = TimesheetState(
            loadState = LoadState.IDLE,
            showDateRangePickerDialog = false,
            timesheetUiModel = TimesheetUiModel(),
            expandedDayIds = emptyList(),
            dateRangeText = "",
            selectedMillis = Pair(0L, 0L),
            rangeMillis = Pair(0L, 0L)
        )
    }

    /**
     * This override replaces the data-class toString, so any new property stays out of the string
     * unless it is also added here.
     */
    override fun toString(): String {
        return "TimesheetState(" +
                "loadState=$loadState, " +
                "showDateRangePickerDialog=$showDateRangePickerDialog, " +
                "timesheetUiModel=$timesheetUiModel, " +
                "expandedDayIds=$expandedDayIds, " +
                "dateRangeText=$dateRangeText, " +
                "selectedMillis=$selectedMillis, " +
                "rangeMillis=$rangeMillis" +
                ")"
    }
}
