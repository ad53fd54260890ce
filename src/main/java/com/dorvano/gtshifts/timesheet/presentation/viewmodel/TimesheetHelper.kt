/*
 * Declares no members; TimesheetViewModel runs its reducer inside an instance's scope.
 */
package com.dorvano.gtshifts.timesheet.presentation.viewmodel

class TimesheetHelper {
}
