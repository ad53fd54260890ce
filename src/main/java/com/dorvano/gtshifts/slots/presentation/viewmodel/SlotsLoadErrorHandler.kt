/*
 * Error callback that forwards the slot-loading error state, which may be null, to the view model
 * as a reduce action.
 */
package com.dorvano.gtshifts.slots.presentation.viewmodel

import common.ErrorState

internal class SlotsLoadErrorHandler(
    private val viewModel: OpenSlotsViewModel,
) : (ErrorState?) -> Unit {
    override fun invoke(resultUIModel: ErrorState?) {
        viewModel.sendAction(SlotsReduceAction.SlotsLoadError(resultUIModel))
    }
}
