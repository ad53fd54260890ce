/*
 * Events the timesheet view model handles; processIntent turns each into reducer actions or a
 * fetch, and picked ranges arrive as epoch milliseconds read as UTC.
 */
package com.dorvano.gtshifts.timesheet.presentation.viewmodel

import app.base2.MviIntent

sealed class TimesheetMviIntent : MviIntent {
    object RefreshTimesheet : TimesheetMviIntent()
    object ShowDateRangeDialog : TimesheetMviIntent()
    object OnDateRangeDismiss : TimesheetMviIntent()
    data class OnDateRangeSelect(val startDateTime: Long, val endDateTime: Long) : TimesheetMviIntent()
    data class OnClickDay(val day: String) : TimesheetMviIntent()
    object InitScreen: TimesheetMviIntent()
}
