/*
 * Translates SlotStatus one-to-one into SlotState, with null mapping to NONE.
 */
package slots

import result.mapper.ResultMapper
import slots.result.SlotState
import warehouse.slots.model.SlotStatus

class SlotStatusMapper : ResultMapper<SlotStatus, SlotState>() {
    override fun transform(model: SlotStatus?): SlotState {
        return mapStatus(model)
    }

    /**
     * This expression-bodied when has no else, so it must be exhaustive: a new SlotStatus value
     * stops compilation until a branch is added.
     */
    fun mapStatus(status: SlotStatus?) =
        when (status) {
            SlotStatus.FREE -> SlotState.FREE
            SlotStatus.BOOKED_BY_USER -> SlotState.BOOKED_BY_USER
            SlotStatus.BOOKED_BY_SM -> SlotState.BOOKED_BY_SM
            null -> SlotState.NONE
        }
}
