/*
 * Warehouse slot calls, each returning a flow of ApiResult whose data may be null.
 */
package repository

import kotlinx.coroutines.flow.Flow
import network.response.ApiResult
import slots.result.BookSlotResult
import slots.result.DropSlotResult
import slots.result.OpenSlots

/** Open slots of a warehouse, and booking or dropping one of them (slotId = "start/end"). */
interface SlotsRepository {
    fun getOpenSlots(warehouseId: String): Flow<ApiResult<OpenSlots?>>
    /**
     * slotId is the "start/end" string that SlotUiMapper builds, for example "S/E".
     */
    fun bookSlot(warehouseId: String, slotId: String): Flow<ApiResult<BookSlotResult?>>
    fun dropSlot(warehouseId: String, slotId: String): Flow<ApiResult<DropSlotResult?>>
}
