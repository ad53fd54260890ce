/*
 * Reduces a slot-booking response to a BookSlotResult carrying only its success flag.
 */
package slots

import com.dorvano.gtshifts.slots.data.model.BookSlotsResponseModel
import result.mapper.ResultMapper
import slots.result.BookSlotResult

class BookSlotsMapper : ResultMapper<BookSlotsResponseModel, BookSlotResult>() {
    override fun transform(model: BookSlotsResponseModel?): BookSlotResult {
        // A null model, data or flag all read as false.
        val success = model?.data?.success ?: false
        return BookSlotResult(success)
    }
}
