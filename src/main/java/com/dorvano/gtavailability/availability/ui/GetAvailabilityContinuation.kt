/*
 * Turns a finished availability load into a reducer action on the view model.
 */
package com.dorvano.gtavailability.availability.ui

import availability3.AvailabilityUIModel

internal class GetAvailabilityContinuation(
    private val viewModel: AvailabilityViewModel
) {
    suspend operator fun invoke(data: AvailabilityUIModel?) {
        // Null data or null days sends nothing.
        data?.days?.let { viewModel.sendAction(ShiftPrefReduceAction.Loaded(it)) }
    }
}
