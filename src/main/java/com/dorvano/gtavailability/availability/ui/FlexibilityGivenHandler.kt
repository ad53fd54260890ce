/*
 * Turns a (day, flag) callback into a view-model call: each call wraps both values in
 * UpdateFlexibilityGiven and passes that to onIntent.
 */
package com.dorvano.gtavailability.availability.ui

import app.base.DayOfWeekFlag

class FlexibilityGivenHandler(
    private val viewModel: AvailabilityViewModel,
) : Function2<DayOfWeekFlag, Boolean, Unit> {
    override fun invoke(day: DayOfWeekFlag, isGiven: Boolean) {
        val mviIntent = ShiftPrefMviIntent.UpdateFlexibilityGiven(day, isGiven)
        viewModel.onIntent(mviIntent)
    }
}
