/*
 * Suspending action that loads open slots for one store via the view model's list use case and
 * wraps the repository result with that use case.
 */
package slots.viewmodel.state

import com.dorvano.gtshifts.slots.presentation.viewmodel.OpenSlotsViewModel
import slots2.OpenSlotsListFlow

class FetchOpenSlotsContinuation(
    val viewModel: OpenSlotsViewModel,
    val storeId: String
) : suspend () -> OpenSlotsListFlow {

    override suspend fun invoke(): OpenSlotsListFlow {
        val useCase = viewModel.openSlotsListUseCase
        return OpenSlotsListFlow(useCase.slotsRepository.getOpenSlots(storeId), useCase)
    }
}
