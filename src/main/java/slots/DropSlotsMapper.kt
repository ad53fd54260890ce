/*
 * Reduces a slot-drop response to a DropSlotResult carrying only its success flag.
 */
package slots

import com.dorvano.gtshifts.slots.data.model.DropSlotsResponseModel
import result.mapper.ResultMapper
import slots.result.DropSlotResult

class DropSlotsMapper : ResultMapper<DropSlotsResponseModel, DropSlotResult>() {
    override fun transform(model: DropSlotsResponseModel?): DropSlotResult {
        // Any null along model, data or success gives false.
        val success = model?.data?.success ?: false
        return DropSlotResult(success)
    }
}
