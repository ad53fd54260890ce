/*
 * Top of the slot chain: each warehouse day runs through SlotDayMapper, which uses SlotMapper and
 * SlotStatusMapper, and the days are gathered into OpenSlots.
 */
package slots

import com.dorvano.gtshifts.slots.data.model.SlotsResponseModel
import result.mapper.ResultMapper
import slots.result.OpenSlots
import slots.result.SlotDay

class SlotsResponseMapper(
    private val dayMapper: SlotDayMapper
) : ResultMapper<SlotsResponseModel, OpenSlots>() {
    override fun transform(model: SlotsResponseModel?): OpenSlots {
        // A missing warehouse id becomes "NA".
        val warehouseId = model?.data?.warehouseId ?: "NA"
        // Null data or a null day list gives an empty list.
        val slots = mutableListOf<SlotDay>().apply {
            model?.data?.warehouseSlots?.forEach {
                add(dayMapper.transform(it))
            }
        }
        return OpenSlots(slots, warehouseId)
    }
}
