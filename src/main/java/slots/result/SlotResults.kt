/*
 * Plain data returned by the slot repositories: warehouses hold days, days hold slots with a
 * state, stores carry open counts, and book and drop calls return success flags.
 */
package slots.result

/** One slot of a day; start and end are the server's date-times, as sent. */
data class Slot(val startTime: String, val endTime: String, val state: SlotState)

/** The slots offered on one date, in the server's order. */
data class SlotDay(val slots: List<Slot>, val date: String)

/** All slot days of one warehouse. */
data class OpenSlots(val slots: List<SlotDay>, val warehouseId: String)

/** NONE stands for a missing or unknown status. */
enum class SlotState { FREE, BOOKED_BY_USER, BOOKED_BY_SM, NONE }

/** count is the number of open slots in the warehouse. */
data class WarehouseItem(
    val city: String,
    val country: String,
    val id: String,
    val name: String,
    val region: String,
    val count: Int
)

data class WarehouseStores(val stores: List<WarehouseItem>)

/**
 * A success of false is also what the UI mappers produce for a missing result.
 */
data class BookSlotResult(val success: Boolean)

data class DropSlotResult(val success: Boolean)
