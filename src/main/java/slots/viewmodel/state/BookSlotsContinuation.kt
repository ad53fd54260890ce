/*
 * Suspending action that books one slot in a warehouse through the view model's booking use case
 * and wraps the repository result with that use case.
 */
package slots.viewmodel.state

import com.dorvano.gtshifts.slots.presentation.viewmodel.OpenSlotsViewModel
import booking.ui.Slots
import slots2.BookSlotsFlow

class BookSlotsContinuation(
    val viewModel: OpenSlotsViewModel,
    val wareHouseId: String,
    val slot: Slots
) : suspend () -> BookSlotsFlow {

    override suspend fun invoke(): BookSlotsFlow {
        val useCase = viewModel.bookSlotsUseCase
        val slotId = slot.slotId
        // The repository call runs when invoked, not when constructed.
        return BookSlotsFlow(useCase.slotsRepository.bookSlot(wareHouseId, slotId), useCase)
    }
}
