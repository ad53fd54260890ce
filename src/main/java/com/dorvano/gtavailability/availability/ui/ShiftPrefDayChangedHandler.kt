/*
 * Handles a day's availability switch: each (day, flag) call becomes an UpdateShiftPref intent
 * that is passed to the view model's onIntent.
 */
package com.dorvano.gtavailability.availability.ui

import app.base.DayOfWeekFlag

class ShiftPrefDayChangedHandler(
    private val viewModel: AvailabilityViewModel,
) : Function2<DayOfWeekFlag, Boolean, Unit> {
    override fun invoke(day: DayOfWeekFlag, isGiven: Boolean) {
        val mviIntent = ShiftPrefMviIntent.UpdateShiftPref(day, isGiven)
        viewModel.onIntent(mviIntent)
    }
}
