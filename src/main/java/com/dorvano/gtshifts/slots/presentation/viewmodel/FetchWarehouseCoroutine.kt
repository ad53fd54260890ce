package com.dorvano.gtshifts.slots.presentation.viewmodel

import booking.ui.WarehouseUiModel

internal class FetchWarehouseCoroutine(
    private val viewModel: OpenSlotsViewModel,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        viewModel.sendAction(
            SlotsReduceAction.WarehouseLoaded(
                value as WarehouseUiModel?,
            ),
        )

        // Select the first store just loaded, if there is one (the state is reduced later)
        val storeId =
            value?.data?.firstOrNull()?.id
        // With an empty store list, no store is selected.
        if (storeId != null) {
            viewModel.sendIntent(SlotsMviIntent.OnStoreSelect(storeId))
        }
    }
}
