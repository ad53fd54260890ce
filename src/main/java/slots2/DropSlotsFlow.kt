/*
 * Turns an upstream flow into a flow of ApiResult<DropSlotsUiModel> by wrapping the downstream
 * collector. Collecting this flow collects upstream, and each upstream value is run through the
 * use case's dropSlotsMapper and emitted in order, one output per input.
 */
package slots2

import booking.ui.DropSlotsUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.response.ApiResult

class DropSlotsFlow(
    private val upstream: Flow<Any?>,
    private val useCase: DropSlotsUseCase
) : Flow<ApiResult<DropSlotsUiModel>> {

    override suspend fun collect(
        collector: FlowCollector<ApiResult<DropSlotsUiModel>>
    ) {
        upstream.collect(
            collector = DropSlotsMapCollector(
                collector = collector,
                useCase = useCase
            )
        )
    }

    internal class DropSlotsMapCollector<T>(
        private val collector: FlowCollector<ApiResult<DropSlotsUiModel>>,
        private val useCase: DropSlotsUseCase
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // Upstream must emit only ApiResult values, since any other value makes this cast
            // throw and the exception ends collection.
            val source = value as ApiResult<*>
            val mapped = useCase.dropSlotsMapper.map(source)
            collector.emit(mapped)
        }
    }
}
