/*
 * Converts one warehouse day response into a SlotDay, sending each slot through SlotMapper in
 * order.
 */
package slots

import result.mapper.ResultMapper
import slots.result.Slot
import slots.result.SlotDay
import warehouse.slots.model.WareHouseSlotsResponseModel

class SlotDayMapper(
    private val slotMapper: SlotMapper
) : ResultMapper<WareHouseSlotsResponseModel, SlotDay>() {
    override fun transform(model: WareHouseSlotsResponseModel?): SlotDay {
        // A missing date becomes an empty string.
        val date = model?.date ?: ""
        // A null model or slot list yields an empty list.
        val slots = mutableListOf<Slot>().apply {
            model?.slots?.forEach {
                add(slotMapper.transform(it))
            }
        }
        return SlotDay(slots, date)
    }
}
