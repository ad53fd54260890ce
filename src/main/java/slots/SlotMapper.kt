/*
 * Builds one Slot from a slot response, handing the status to SlotStatusMapper.
 */
package slots

import result.mapper.ResultMapper
import slots.result.Slot
import warehouse.slots.model.SlotResponseModel

class SlotMapper(
    private val statusMapper: SlotStatusMapper
) : ResultMapper<SlotResponseModel, Slot>() {
    override fun transform(model: SlotResponseModel?): Slot {
        val startTime = model?.startTime ?: ""
        val endTime = model?.endTime ?: ""
        // A null model gives empty start and end times and, via mapStatus(null), SlotState.NONE.
        val state = statusMapper.mapStatus(model?.status)
        return Slot(startTime, endTime, state)
    }
}
