/*
 * Adapts the shift-end callback to the view model: each (day, time) pair is wrapped in
 * UpdateShiftEnd and sent through onIntent.
 */
package com.dorvano.gtavailability.availability.ui

import app.base.DayOfWeekFlag
import java.time.LocalTime

class ShiftEndHandler(
    private val viewModel: AvailabilityViewModel,
) : Function2<DayOfWeekFlag, LocalTime, Unit> {
    override fun invoke(day: DayOfWeekFlag, endTime: LocalTime) {
        val mviIntent = ShiftPrefMviIntent.UpdateShiftEnd(day, endTime)
        viewModel.onIntent(mviIntent)
    }
}
