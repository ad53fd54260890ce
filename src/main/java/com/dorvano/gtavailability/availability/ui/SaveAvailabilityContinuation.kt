/*
 * Reports a finished availability save to the view model as a reducer action.
 */
package com.dorvano.gtavailability.availability.ui

import availability3.AvailabilityUIModel

internal class SaveAvailabilityContinuation(
    private val viewModel: AvailabilityViewModel
) {
    suspend operator fun invoke(data: AvailabilityUIModel?) {
        // Sends even when data is null, passing null days.
        viewModel.sendAction(ShiftPrefReduceAction.SaveSuccess(data?.days))
    }
}
