package com.dorvano.gtshifts.slots.presentation.viewmodel

import booking.ui.BookSlotsUiModel
import booking.ui.Slots

internal class BookSlotsSuccessCoroutine(
    private val viewModel: OpenSlotsViewModel,
    private val slots: Slots,
) : suspend (BookSlotsUiModel) -> Unit {
    /**
     * The response is ignored; success is reported for the slot captured at construction.
     */
    override suspend fun invoke(uiModel: BookSlotsUiModel) {
        viewModel.sendAction(SlotsReduceAction.SlotBookedSuccess(slots))
    }
}
