/*
 * Error callback for dropping slots that reports the slots that failed to drop to the view model
 * as a reduce action.
 */
package com.dorvano.gtshifts.slots.presentation.viewmodel

import booking.ui.Slots
import common.ErrorState

internal class DropSlotErrorHandler(
    private val viewModel: OpenSlotsViewModel,
    private val slots: Slots,
) : (ErrorState?) -> Unit {
    override fun invoke(resultUIModel: ErrorState?) {
        viewModel.sendAction(SlotsReduceAction.SlotDroppedError(slots))
    }
}
