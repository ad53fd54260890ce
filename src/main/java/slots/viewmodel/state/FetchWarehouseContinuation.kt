/*
 * Suspending action that loads warehouse stores via the view model's warehouse use case and wraps
 * the result with that use case.
 */
package slots.viewmodel.state

import com.dorvano.gtshifts.slots.presentation.viewmodel.OpenSlotsViewModel
import slots2.WarehouseFlow

class FetchWarehouseContinuation(
    val viewModel: OpenSlotsViewModel
) : suspend () -> WarehouseFlow {

    override suspend fun invoke(): WarehouseFlow {
        val useCase = viewModel.warehouseUseCase
        return WarehouseFlow(useCase.repo.getWarehouseStores(), useCase)
    }
}
