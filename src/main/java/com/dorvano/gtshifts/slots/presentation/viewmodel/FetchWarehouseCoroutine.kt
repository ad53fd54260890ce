package com.dorvano.gtshifts.slots.presentation.viewmodel

import booking.ui.WarehouseUiModel

internal class FetchWarehouseCoroutine(
    private val viewModel: OpenSlotsViewModel,
) : suspend (WarehouseUiModel?) -> Unit {
    override suspend fun invoke(value: WarehouseUiModel?) {
        // Sent before the store lookup below, which expects the state after this action.
        viewModel.sendAction(
            SlotsReduceAction.WarehouseLoaded(
                value,
            ),
        )

        // Select the first store of the updated state, if there is one
        val storeId =
            viewModel.state.value.storeUiModel.data.firstOrNull()?.id
        // With an empty store list, no store is selected.
        if (storeId != null) {
            viewModel.sendIntent(SlotsMviIntent.OnStoreSelect(storeId))
        }
    }
}
