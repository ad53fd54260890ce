/*
 * Suspending action that drops one booked slot in a warehouse via the view model's drop use case,
 * wrapping the repository result with that use case.
 */
package slots.viewmodel.state

import com.dorvano.gtshifts.slots.presentation.viewmodel.OpenSlotsViewModel
import booking.ui.Slots
import slots2.DropSlotsFlow

class DropSlotsContinuation(
    val viewModel: OpenSlotsViewModel,
    val wareHouseId: String,
    val slot: Slots
) : suspend () -> DropSlotsFlow {

    override suspend fun invoke(): DropSlotsFlow {
        val useCase = viewModel.dropSlotsUseCase
        val slotId = slot.slotId
        // Nothing is fetched until invoke; each call repeats the request.
        return DropSlotsFlow(useCase.slotsRepository.dropSlot(wareHouseId, slotId), useCase)
    }
}
