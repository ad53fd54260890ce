/*
 * Converts the responses of the save availability call into UI-model results: collect hands
 * upstream a nested collector bound to the downstream collector, the save use case and the key,
 * which maps each value and re-emits it.
 */
package availability.usecase

import availability3.AvailabilityUIModel
import com.dorvano.gtavailability.availability.data.model.AvailabilityResponseModel
import kotlinx.coroutines.flow.Flow
import network.response.ApiResult

// Maps every upstream result through the use case's mapper for the given key.
class SaveAvailabilityFlow(
    private val upstream: Flow<ApiResult<AvailabilityResponseModel>>,
    private val useCase: SaveAvailabilityUseCase,
    private val availabilityKey: String,
): Flow<ApiResult<AvailabilityUIModel>> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<ApiResult<AvailabilityUIModel>>) {
        // Nothing runs until collect is called, and each call subscribes to upstream on its own.
        upstream.collect(
            SaveAvailabilityCollector(
                collector,
                useCase,
                availabilityKey
            )
        )
    }

    internal class SaveAvailabilityCollector<T>(
        private val collector: kotlinx.coroutines.flow.FlowCollector<ApiResult<AvailabilityUIModel>>,
        private val useCase: SaveAvailabilityUseCase,
        private val availabilityKey: String,
    ): kotlinx.coroutines.flow.FlowCollector<T> {
        override suspend fun emit(value: T) {
            // T is erased, so this cast can fail at runtime only for a value that is not an
            // ApiResult, never for a mismatched type argument.
            val result = value as ApiResult<AvailabilityResponseModel?>
            val mapped = useCase.responseMapper.mapResult(result, availabilityKey)
            // One mapped result is emitted per upstream value, suspending until the downstream
            // collector returns.
            collector.emit(mapped as ApiResult<AvailabilityUIModel>)
        }
    }
}
