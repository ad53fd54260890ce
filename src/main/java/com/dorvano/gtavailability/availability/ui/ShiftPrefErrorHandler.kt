/*
 * Passes each ErrorState it receives to the view model as a LoadError reducer action.
 */
package com.dorvano.gtavailability.availability.ui

import common.ErrorState

internal class ShiftPrefErrorHandler(
    private val viewModel: AvailabilityViewModel
) : (ErrorState) -> Unit {
    override operator fun invoke(error: ErrorState) {
        viewModel.sendAction(ShiftPrefReduceAction.LoadError(error))
    }
}
