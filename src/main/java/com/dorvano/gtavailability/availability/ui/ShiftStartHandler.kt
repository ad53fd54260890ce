/*
 * Adapts the shift-start callback to the view model: each (day, time) pair is wrapped in
 * UpdateShiftStart and sent through onIntent.
 */
package com.dorvano.gtavailability.availability.ui

import app.base.DayOfWeekFlag
import java.time.LocalTime

class ShiftStartHandler(
    private val viewModel: AvailabilityViewModel,
) : Function2<DayOfWeekFlag, LocalTime, Unit> {
    override fun invoke(day: DayOfWeekFlag, startTime: LocalTime) {
        val mviIntent = ShiftPrefMviIntent.UpdateShiftStart(day, startTime)
        viewModel.onIntent(mviIntent)
    }
}
