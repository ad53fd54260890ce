/*
 * Passes loaded open-slot data to the view model as a reduce action; null passes through, and a
 * non-SlotsUiModel value throws ClassCastException.
 */
package com.dorvano.gtshifts.slots.presentation.viewmodel

import booking.ui.SlotsUiModel

internal class FetchOpenSlotsDataCoroutine(
    private val viewModel: OpenSlotsViewModel,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        viewModel.sendAction(SlotsReduceAction.SlotsLoaded(value as SlotsUiModel?))
    }
}
