/*
 * Suspending success callback that tells the view model, through a reduce action, which slots were
 * just booked.
 */
package com.dorvano.gtshifts.slots.presentation.viewmodel

import booking.ui.Slots

internal class BookSlotsSuccessCoroutine(
    private val viewModel: OpenSlotsViewModel,
    private val slots: Slots,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(uiModel: Any?) {
        viewModel.sendAction(SlotsReduceAction.SlotBookedSuccess(slots))
    }
}
