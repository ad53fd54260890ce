/*
 * State changes the timesheet reducer applies: load progress and result, a new range that sets
 * both label and selected millis, a day's expansion toggle, the picker's visibility, and computing
 * rangeMillis.
 */
package com.dorvano.gtshifts.timesheet.presentation.viewmodel

import common.ErrorState
import app.base2.MviAction
import timesheet.ui.TimesheetUiModel
import java.time.LocalDateTime

sealed class TimesheetReduceAction : MviAction {
    data class TimesheetLoadError(val resultUIModel: ErrorState?) : TimesheetReduceAction()
    data class TimesheetLoaded(val uiModel: TimesheetUiModel?) : TimesheetReduceAction()
    object TimesheetLoading : TimesheetReduceAction()
    data class OnDateRangeChanged(val startDate: LocalDateTime, val endDate: LocalDateTime) :
        TimesheetReduceAction()
    data class OnDayClicked(val day: String) : TimesheetReduceAction()
    data class ShowDateRangePickerDialog(val show: Boolean) : TimesheetReduceAction()
    object SetRangeMillis : TimesheetReduceAction()
}
