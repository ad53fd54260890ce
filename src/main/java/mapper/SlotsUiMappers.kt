/*
 * Turns repository slot results into screen models: open slots nest the day and slot mappers (list
 * to days to slots to action), while warehouse, book and drop results each map on their own, and
 * nulls anywhere become defaults instead of failing.
 */
package mapper

import booking.ui.BookSlotsUiModel
import booking.ui.BookingAction
import booking.ui.DaySlots
import booking.ui.DropSlotsUiModel
import booking.ui.Slots
import booking.ui.SlotsUiModel
import booking.ui.WareHouseItemUiModel
import booking.ui.WarehouseUiModel
import network.response.ApiResult
import notification2.LocalizedText
import result.mapper.ResultMapper
import slots.result.BookSlotResult
import slots.result.DropSlotResult
import slots.result.OpenSlots
import slots.result.Slot
import slots.result.SlotDay
import slots.result.SlotState
import slots.result.WarehouseItem
import slots.result.WarehouseStores
import util.IsoDateFormatter

// UI-side mappers of the open-slots screen. Each map() takes the repository's result and returns
// it with the data mapped; results other than success pass through unchanged.

class OpenSlotsListMapper(private val dayMapper: SlotDayUiMapper) : ResultMapper<OpenSlots, SlotsUiModel>() {
    /**
     * A missing result gives warehouse id "NA" and no days; a null slot list also gives no days.
     */
    override fun transform(data: OpenSlots?): SlotsUiModel =
        SlotsUiModel(data?.warehouseId ?: "NA", data?.slots.orEmpty().map { dayMapper.transform(it) })

    /**
     * Unchecked: the result's data must already be OpenSlots or null for transform to receive it.
     */
    @Suppress("UNCHECKED_CAST")
    fun map(result: ApiResult<*>): ApiResult<SlotsUiModel> =
        mapResult(result as ApiResult<OpenSlots?>) as ApiResult<SlotsUiModel>
}

class SlotDayUiMapper(private val slotMapper: SlotUiMapper) : ResultMapper<SlotDay, DaySlots>() {
    /**
     * A missing day gets date "" and no slots.
     */
    override fun transform(data: SlotDay?): DaySlots =
        DaySlots(data?.date ?: "", data?.slots.orEmpty().map { slotMapper.transform(it) })
}

/** The slot id is "start/end", the two values the book and drop requests send back. */
class SlotUiMapper(private val statusMapper: SlotStatusUiMapper) : ResultMapper<Slot, Slots>() {
    /**
     * One formatter per mapper, reused for both ends of every slot.
     */
    private val formatter = IsoDateFormatter()

    /**
     * For start "S" and end "E" the id is "S/E"; a null slot gives "null/null", because Kotlin
     * prints null inside string templates.
     */
    override fun transform(data: Slot?): Slots = Slots(
        "${data?.startTime}/${data?.endTime}",
        LocalizedText.DynamicString("${formatter.format(data?.startTime, "HH:mm")} - ${formatter.format(data?.endTime, "HH:mm")}"),
        statusMapper.transform(data?.state)
    )
}

/** A free slot can be booked, the user's own slot dropped; the others are shown only. */
class SlotStatusUiMapper : ResultMapper<SlotState, BookingAction>() {
    /**
     * The when covers every state plus null, so adding a SlotState forces a new branch here.
     */
    override fun transform(data: SlotState?): BookingAction = when (data) {
        SlotState.FREE -> BookingAction.BOOK
        SlotState.BOOKED_BY_USER -> BookingAction.DROP
        SlotState.BOOKED_BY_SM -> BookingAction.BOOKED_BY_SM
        SlotState.NONE, null -> BookingAction.NONE
    }
}

class WarehouseMapper : ResultMapper<WarehouseStores, WarehouseUiModel>() {
    /**
     * Each store keeps only its id, name and open-slot count; city, country and region are
     * dropped.
     */
    override fun transform(data: WarehouseStores?): WarehouseUiModel =
        WarehouseUiModel(data?.stores.orEmpty().map { item: WarehouseItem -> WareHouseItemUiModel(item.id, item.name, item.count) })

    /**
     * The same unchecked cast as in OpenSlotsListMapper.map, here requiring WarehouseStores data
     * or null.
     */
    @Suppress("UNCHECKED_CAST")
    fun map(result: ApiResult<*>): ApiResult<WarehouseUiModel> =
        mapResult(result as ApiResult<WarehouseStores?>) as ApiResult<WarehouseUiModel>
}

class BookSlotsMapper : ResultMapper<BookSlotResult, BookSlotsUiModel>() {
    /**
     * A missing result reads as not successful.
     */
    override fun transform(data: BookSlotResult?): BookSlotsUiModel = BookSlotsUiModel(data?.success ?: false)

    @Suppress("UNCHECKED_CAST")
    fun map(result: ApiResult<*>): ApiResult<BookSlotsUiModel> =
        mapResult(result as ApiResult<BookSlotResult?>) as ApiResult<BookSlotsUiModel>
}

class DropSlotsMapper : ResultMapper<DropSlotResult, DropSlotsUiModel>() {
    /**
     * As with booking, no result counts as a failed drop.
     */
    override fun transform(data: DropSlotResult?): DropSlotsUiModel = DropSlotsUiModel(data?.success ?: false)

    @Suppress("UNCHECKED_CAST")
    fun map(result: ApiResult<*>): ApiResult<DropSlotsUiModel> =
        mapResult(result as ApiResult<DropSlotResult?>) as ApiResult<DropSlotsUiModel>
}
