package com.dorvano.gtshifts.slots.presentation.viewmodel

import booking.ui.Slots
import common.ErrorState

internal class BookSlotErrorHandler(
    private val viewModel: OpenSlotsViewModel,
    private val slots: Slots,
) : (ErrorState?) -> Unit {
    /**
     * The error goes to the screen's error popup, and the slot that failed to book is reported.
     */
    override fun invoke(resultUIModel: ErrorState?) {
        viewModel.resultState.value = resultUIModel
        viewModel.sendAction(SlotsReduceAction.SlotBookedError(slots))
    }
}
