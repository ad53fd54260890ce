/*
 * Turns a flow of raw availability API results into UI-model results by implementing Flow
 * directly: collect subscribes to upstream with a nested collector that holds the downstream
 * collector, use case and key, and converts each value before passing it on.
 */
package availability.usecase

import availability3.AvailabilityUIModel
import com.dorvano.gtavailability.availability.data.model.AvailabilityResponseModel
import kotlinx.coroutines.flow.Flow
import network.response.ApiResult

// Maps every upstream result through the use case's mapper for the given key.
internal class GetAvailabilityFlow(
    private val upstream: Flow<ApiResult<AvailabilityResponseModel>>,
    private val useCase: GetAvailabilityUseCase,
    private val availabilityKey: String,
) : Flow<ApiResult<AvailabilityUIModel>> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<ApiResult<AvailabilityUIModel>>) {
        // Each collect call starts a separate collection of upstream.
        upstream.collect(
            GetAvailabilityCollector(
                collector,
                useCase,
                availabilityKey,
            )
        )
    }

    internal class GetAvailabilityCollector<T>(
        private val collector: kotlinx.coroutines.flow.FlowCollector<ApiResult<AvailabilityUIModel>>,
        private val useCase: GetAvailabilityUseCase,
        private val availabilityKey: String,
    ) : kotlinx.coroutines.flow.FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast is unchecked under erasure, and widening to nullable data matches the
            // mapper's input type.
            val result = value as ApiResult<AvailabilityResponseModel?>
            val mapped = useCase.responseMapper.mapResult(result, availabilityKey)
            // Emit suspends until downstream accepts the value, so results keep upstream order,
            // one out per one in.
            collector.emit(mapped as ApiResult<AvailabilityUIModel>)

        }
    }
}
