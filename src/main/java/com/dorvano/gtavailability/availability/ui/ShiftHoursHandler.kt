/*
 * Forwards each (day, hours) pair to the view model as an UpdateShiftHours intent, with the hours
 * value passed unchanged.
 */
package com.dorvano.gtavailability.availability.ui

import app.base.DayOfWeekFlag

class ShiftHoursHandler(
    private val viewModel: AvailabilityViewModel,
) : Function2<DayOfWeekFlag, Long, Unit> {
    override fun invoke(day: DayOfWeekFlag, hours: Long) {
        val mviIntent = ShiftPrefMviIntent.UpdateShiftHours(day, hours)
        viewModel.onIntent(mviIntent)
    }
}
