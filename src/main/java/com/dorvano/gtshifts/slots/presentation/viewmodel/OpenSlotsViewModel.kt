/*
 * Drives the open-slots screen, where a user picks a warehouse store and books or drops slots. UI
 * intents enter processIntent, which either sends reduce actions directly or starts a makeCall on
 * the injected dispatcher. Each makeCall gets a continuation, an error handler and a collector,
 * and all three are given this view model. reduce builds each new SlotsState by copying the
 * current one. Warehouse stores are requested at construction, and slots are fetched for the
 * selected store. Booking and dropping take two steps: the slot is held in tempSlot while a
 * confirmation dialog shows, then the confirmed intent reads it back, marks its id as in progress
 * and starts the call.
 */
package com.dorvano.gtshifts.slots.presentation.viewmodel

import app.base2.LoadState
import app.base2.MviViewModel
import booking.ui.BookingAction
import booking.ui.Slots
import booking.ui.SlotsUiModel
import booking.ui.WarehouseUiModel
import kotlinx.coroutines.CoroutineDispatcher
import pelterex.PelteRexStore
import slots.viewmodel.state.BookSlotsContinuation
import slots.viewmodel.state.DropSlotsContinuation
import slots.viewmodel.state.FetchOpenSlotsContinuation
import slots.viewmodel.state.FetchWarehouseContinuation
import slots.viewmodel.state.SlotsState
import slots2.BookSlotsUseCase
import slots2.DropSlotsUseCase
import slots2.OpenSlotsListUseCase
import slots2.WarehouseUseCase

class OpenSlotsViewModel(
        val openSlotsListUseCase: OpenSlotsListUseCase,
        val warehouseUseCase: WarehouseUseCase,
        val bookSlotsUseCase: BookSlotsUseCase,
        val dropSlotsUseCase: DropSlotsUseCase,
        val slotDayUtils: SlotDayUtils,
        val dispatcher: CoroutineDispatcher
) : MviViewModel<SlotsState, SlotsMviIntent, SlotsReduceAction>(SlotsState.EMPTY) {

    /**
     * Requesting the warehouse stores here starts loading them as soon as the view model exists,
     * before the UI sends any intent.
     */
    init {
        sendIntent(SlotsMviIntent.FetchWarehouseStores)
    }

    override fun processIntent(intent: SlotsMviIntent) {
        when (intent) {
            is SlotsMviIntent.OnStoreSelect -> {
                // The store change is recorded before anything else, and reduce stores a null id
                // as "NA". A null selection then loads an empty SlotsUiModel instead of fetching,
                // so the slots of the previously selected store stop showing.
                sendAction(SlotsReduceAction.OnStoreChanged(intent.storeId))
                val storeId = intent.storeId
                storeId?.let {
                    sendIntent(SlotsMviIntent.FetchOpenSlotsData(it))
                } ?: run {
                    sendAction(SlotsReduceAction.SlotsLoaded(SlotsUiModel()))
                }
            }
            is SlotsMviIntent.FetchOpenSlotsData -> {
                val selectedStoreId = intent.storeId
                // LOADING is set before the call starts, so the screen shows progress while the
                // request runs.
                sendAction(SlotsReduceAction.SlotsLoading)
                makeCall(
                        dispatcher,
                        call = FetchOpenSlotsContinuation(this, selectedStoreId),
                        onError = SlotsLoadErrorHandler(this),
                        onCollect = FetchOpenSlotsDataCoroutine(this)
                )
            }
            is SlotsMviIntent.OnClickDay -> {
                sendAction(SlotsReduceAction.OnDayClicked(intent.dayId))
            }
            // The initial fetch and a refresh take the same path, so a refresh resets the
            // warehouse state to LOADING just like the first load.
            SlotsMviIntent.FetchWarehouseStores, SlotsMviIntent.RefreshWarehouse -> {
                sendAction(SlotsReduceAction.WarehouseLoading)
                makeCall(
                        dispatcher,
                        call = FetchWarehouseContinuation(this),
                        onError = WarehouseLoadErrorHandler(this),
                        onCollect = FetchWarehouseCoroutine(this)
                )
            }
            SlotsMviIntent.RefreshSlots -> {
                // This refetches for selectedStore as it is in state. After a null selection that
                // value is "NA", and it is passed to FetchOpenSlotsData unchanged.
                sendIntent(SlotsMviIntent.FetchOpenSlotsData(state.value.selectedStore))
            }
            is SlotsMviIntent.BookSlots -> {
                // Only the slot is stored and the dialog opened here; no booking call is made
                // until BookSlotsConfirmed arrives.
                sendAction(SlotsReduceAction.ShowBookConfirmationDialog(intent.slot, true))
            }
            SlotsMviIntent.BookSlotsCanceled -> {
                // Cancelling resets tempSlot to an empty Slots as well as hiding the dialog.
                sendAction(SlotsReduceAction.ShowBookConfirmationDialog(Slots(), false))
            }
            SlotsMviIntent.BookSlotsConfirmed -> {
                // The store and slot are read before the dialog is closed, because closing it
                // replaces tempSlot with an empty Slots.
                val storeId = state.value.selectedStore
                val slot = state.value.tempSlot
                sendAction(SlotsReduceAction.ShowBookConfirmationDialog(Slots(), false))
                // The slot id is marked as booking before the call starts. The error handler and
                // the collector get the same slot, so either one can later clear that id.
                sendAction(SlotsReduceAction.BookingSlot(slot))
                makeCall(
                        dispatcher,
                        call = BookSlotsContinuation(this, storeId, slot),
                        onError = BookSlotErrorHandler(this, slot),
                        onCollect = BookSlotsSuccessCoroutine(this, slot)
                )
            }
            is SlotsMviIntent.DropSlots -> {
                sendAction(SlotsReduceAction.ShowDropConfirmationDialog(intent.slot, true))
            }
            SlotsMviIntent.DropSlotsCanceled -> {
                sendAction(SlotsReduceAction.ShowDropConfirmationDialog(Slots(), false))
            }
            SlotsMviIntent.DropSlotsConfirmed -> {
                val storeId = state.value.selectedStore
                // As with booking, tempSlot is read before the closing action replaces it with an
                // empty Slots.
                val slot = state.value.tempSlot
                sendAction(SlotsReduceAction.ShowDropConfirmationDialog(Slots(), false))
                // The id is added to droppingSlotsIds before the call; DropSlotErrorHandler and
                // DropSlotsSuccessCoroutine receive the same slot so they can clear it.
                sendAction(SlotsReduceAction.DroppingSlot(slot))
                makeCall(
                        dispatcher,
                        call = DropSlotsContinuation(this, storeId, slot),
                        onError = DropSlotErrorHandler(this, slot),
                        onCollect = DropSlotsSuccessCoroutine(this, slot)
                )
            }
        }
    }

    /**
     * Each branch returns a copy of state. The two success branches also write refresh flags to
     * PelteRexStore.
     */
    override fun reduce(state: SlotsState, action: SlotsReduceAction): SlotsState {
        return when (action) {
            is SlotsReduceAction.OnStoreChanged -> {
                val selectedStoreId = action.storeId
                // A cleared selection is stored as the literal "NA" because selectedStore is not
                // nullable here.
                state.copy(selectedStore = selectedStoreId ?: "NA")
            }
            is SlotsReduceAction.SlotsLoadError -> {
                // On error the old slot list is replaced with an empty model, so stale slots are
                // not shown next to the error.
                state.copy(
                        slotsLoadState = LoadState.ERROR,
                        slotsUiModel = SlotsUiModel()
                )
            }
            is SlotsReduceAction.SlotsLoaded -> {
                state.copy(
                        slotsLoadState = LoadState.LOADED,
                        slotsUiModel = action.uiModel ?: SlotsUiModel()
                )
            }
            SlotsReduceAction.SlotsLoading -> {
                state.copy(
                        slotsLoadState = LoadState.LOADING
                )
            }
            is SlotsReduceAction.OnDayClicked -> {
                // Toggles the day id. For example, collapsed ["d1"] plus a click on "d1" gives [],
                // and a click on "d2" gives ["d1", "d2"].
                val mutableList = state.collapsedDaysIds.toMutableList()
                val clickedDayId = action.dayId
                if (state.collapsedDaysIds.contains(clickedDayId)) {
                    mutableList.remove(clickedDayId)
                } else {
                    mutableList.add(clickedDayId)
                }
                state.copy(collapsedDaysIds = mutableList)
            }
            is SlotsReduceAction.WarehouseLoadError -> {
                // As with slots, an error replaces the store list with an empty WarehouseUiModel.
                state.copy(
                        warehouseLoadState = LoadState.ERROR,
                        storeUiModel = WarehouseUiModel()
                )
            }
            is SlotsReduceAction.WarehouseLoaded -> {
                state.copy(
                        warehouseLoadState = LoadState.LOADED,
                        storeUiModel = action.uiModel ?: WarehouseUiModel()
                )
            }
            SlotsReduceAction.WarehouseLoading -> {
                state.copy(
                        warehouseLoadState = LoadState.LOADING
                )
            }
            is SlotsReduceAction.ShowBookConfirmationDialog -> {
                // The book and drop dialogs share tempSlot, so opening one replaces whatever slot
                // the other had stored.
                state.copy(
                        tempSlot = action.slot,
                        showBookSlotsDialog = action.showDialog
                )
            }
            is SlotsReduceAction.BookingSlot -> {
                val currentBookingSlots = state.bookingSlotsIds
                val desiredSlot = action.slots
                val mutableList = currentBookingSlots.toMutableList()
                // The id is added only when absent, so confirming the same slot twice still leaves
                // a single entry.
                if (!currentBookingSlots.contains(desiredSlot.slotId)) {
                    mutableList.add(desiredSlot.slotId)
                }
                state.copy(bookingSlotsIds = mutableList)
            }
            is SlotsReduceAction.SlotBookedSuccess -> {
                // The refresh flags are set before the slot lookup, so they are raised even when
                // the slot is not found.
                PelteRexStore.setRefreshCalendar(true)
                PelteRexStore.setRefreshHome(true)
                val currentBookingIds = state.bookingSlotsIds
                val currentSlotsUiModel = state.slotsUiModel
                val desiredSlot = action.slots
                // When no day holds the slot, state is returned as it is, and the slot id stays in
                // bookingSlotsIds.
                val dayWithSlot = slotDayUtils.findDayWithSlot(state, desiredSlot)
                if (dayWithSlot != null) {
                    // The booked slot's action becomes DROP, so the slot now offers dropping. The
                    // filter removes every copy of its id from bookingSlotsIds.
                    val updatedDays = slotDayUtils.replaceSlotAction(state, desiredSlot, dayWithSlot, BookingAction.DROP)
                    val updatedList = currentBookingIds.filter { it != desiredSlot.slotId }
                    state.copy(
                            bookingSlotsIds = updatedList,
                            slotsUiModel = currentSlotsUiModel.withDaySlots(updatedDays)
                    )
                } else {
                    state
                }
            }
            is SlotsReduceAction.SlotBookedError -> {
                // A failed booking only clears the in-progress id; slotsUiModel keeps the slot
                // with its old action.
                val desiredSlot = action.slots
                val currentBookingSlots = state.bookingSlotsIds
                val mutableList = currentBookingSlots.toMutableList()
                if (currentBookingSlots.contains(desiredSlot.slotId)) {
                    mutableList.remove(desiredSlot.slotId)
                }
                state.copy(bookingSlotsIds = mutableList)
            }
            is SlotsReduceAction.DroppingSlot -> {
                val currentDroppingSlots = state.droppingSlotsIds
                val desiredSlot = action.slots
                val mutableList = currentDroppingSlots.toMutableList()
                // As with booking, the id is added only once, however many times the drop is
                // confirmed.
                if (!currentDroppingSlots.contains(desiredSlot.slotId)) {
                    mutableList.add(desiredSlot.slotId)
                }
                state.copy(droppingSlotsIds = mutableList)
            }
            is SlotsReduceAction.SlotDroppedError -> {
                val currentDroppingIds = state.droppingSlotsIds
                val desiredSlot = action.slots
                val mutableList = currentDroppingIds.toMutableList()
                if (currentDroppingIds.contains(desiredSlot.slotId)) {
                    // A failed drop only clears the in-progress id and leaves the slot list
                    // untouched.
                    mutableList.remove(desiredSlot.slotId)
                }
                state.copy(droppingSlotsIds = mutableList)
            }
            is SlotsReduceAction.SlotDroppedSuccess -> {
                PelteRexStore.setRefreshCalendar(true)
                PelteRexStore.setRefreshHome(true)
                val currentDroppingSlots = state.droppingSlotsIds
                val currentSlotsUiModel = state.slotsUiModel
                val desiredSlot = action.slots
                // When no day holds the slot, state comes back unchanged and the id stays in
                // droppingSlotsIds. The refresh flags above are still set.
                val dayWithSlot = slotDayUtils.findDayWithSlot(state, desiredSlot)
                if (dayWithSlot != null) {
                    // The dropped slot's action becomes BOOK, so the slot can be booked again.
                    val updatedDays = slotDayUtils.replaceSlotAction(state, desiredSlot, dayWithSlot, BookingAction.BOOK)
                    val updatedList = currentDroppingSlots.filter { it != desiredSlot.slotId }
                    state.copy(
                            droppingSlotsIds = updatedList,
                            slotsUiModel = currentSlotsUiModel.withDaySlots(updatedDays)
                    )
                } else {
                    state
                }
            }
            is SlotsReduceAction.ShowDropConfirmationDialog -> {
                state.copy(
                        tempSlot = action.slot,
                        showDropSlotsDialog = action.showDialog
                )
            }
        }
    }
}
