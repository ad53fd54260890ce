/*
 * Lists the intents the open-slots screen sends to OpenSlotsViewModel.processIntent. Objects carry
 * no data, and data classes carry a day id, a store id or a Slots value.
 */
package com.dorvano.gtshifts.slots.presentation.viewmodel

import app.base2.MviIntent
import booking.ui.Slots

sealed class SlotsMviIntent: MviIntent {
    object RefreshWarehouse: SlotsMviIntent()
    object RefreshSlots: SlotsMviIntent()
    object FetchWarehouseStores: SlotsMviIntent()
    data class OnClickDay(val dayId: String): SlotsMviIntent()
    data class FetchOpenSlotsData(val storeId: String): SlotsMviIntent()
    /**
     * The id is nullable; null clears the selection instead of fetching slots.
     */
    data class OnStoreSelect(val storeId: String?): SlotsMviIntent()
    data class BookSlots(val slot: Slots): SlotsMviIntent()
    object BookSlotsCanceled: SlotsMviIntent()
    object BookSlotsConfirmed: SlotsMviIntent()
    data class DropSlots(val slot: Slots): SlotsMviIntent()
    object DropSlotsCanceled: SlotsMviIntent()
    object DropSlotsConfirmed: SlotsMviIntent()
}
