/*
 * Error callback that forwards the warehouse-loading error state, which may be null, to the view
 * model as a reduce action.
 */
package com.dorvano.gtshifts.slots.presentation.viewmodel

import common.ErrorState

internal class WarehouseLoadErrorHandler(
    private val viewModel: OpenSlotsViewModel,
) : (ErrorState?) -> Unit {
    override fun invoke(resultUIModel: ErrorState?) {
        viewModel.sendAction(SlotsReduceAction.WarehouseLoadError(resultUIModel))
    }
}
