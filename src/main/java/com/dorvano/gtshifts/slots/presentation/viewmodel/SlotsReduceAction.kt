/*
 * Defines the reduce actions the open-slots view model receives for warehouse and slot loading,
 * booking, dropping, confirmation dialogs and store or day selection.
 */
package com.dorvano.gtshifts.slots.presentation.viewmodel

import app.base2.MviAction
import booking.ui.Slots
import booking.ui.SlotsUiModel
import booking.ui.WarehouseUiModel
import common.ErrorState

sealed class SlotsReduceAction : MviAction {

    object WarehouseLoading : SlotsReduceAction()

    /**
     * uiModel may be null; FetchWarehouseCoroutine sends its result cast to the nullable type.
     */
    data class WarehouseLoaded(val uiModel: WarehouseUiModel?) : SlotsReduceAction()

    object SlotsLoading : SlotsReduceAction()

    data class SlotsLoaded(val uiModel: SlotsUiModel?) : SlotsReduceAction()

    data class BookingSlot(val slots: Slots) : SlotsReduceAction()

    data class SlotBookedSuccess(val slots: Slots) : SlotsReduceAction()

    data class DroppingSlot(val slots: Slots) : SlotsReduceAction()

    data class SlotDroppedSuccess(val slots: Slots) : SlotsReduceAction()

    /**
     * BookSlotErrorHandler sends this right after it has put the error into resultState.
     */
    data class SlotBookedError(val slots: Slots) : SlotsReduceAction()

    data class SlotDroppedError(val slots: Slots) : SlotsReduceAction()

    data class WarehouseLoadError(val resultUIModel: ErrorState?) : SlotsReduceAction()

    data class SlotsLoadError(val resultUIModel: ErrorState?) : SlotsReduceAction()

    /**
     * showDialog tells whether the confirmation dialog for this slot is to be shown or hidden.
     */
    data class ShowBookConfirmationDialog(val slot: Slots, val showDialog: Boolean) : SlotsReduceAction()

    data class ShowDropConfirmationDialog(val slot: Slots, val showDialog: Boolean) : SlotsReduceAction()

    data class OnStoreChanged(val storeId: String?) : SlotsReduceAction()

    data class OnDayClicked(val dayId: String) : SlotsReduceAction()
}
