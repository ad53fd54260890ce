/*
 * Turns an upstream flow into a flow of ApiResult<SlotsUiModel> by wrapping the downstream
 * collector. Collecting this flow collects upstream, and each upstream value is run through the
 * use case's openSlotsListMapper and emitted in order, one output per input.
 */
package slots2

import booking.ui.SlotsUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.response.ApiResult

class OpenSlotsListFlow(
    private val upstream: Flow<Any?>,
    private val useCase: OpenSlotsListUseCase
) : Flow<ApiResult<SlotsUiModel>> {

    override suspend fun collect(
        collector: FlowCollector<ApiResult<SlotsUiModel>>
    ) {
        upstream.collect(
            collector = OpenSlotsListMapCollector(
                collector = collector,
                useCase = useCase
            )
        )
    }

    internal class OpenSlotsListMapCollector<T>(
        private val collector: FlowCollector<ApiResult<SlotsUiModel>>,
        private val useCase: OpenSlotsListUseCase
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // Upstream must emit only ApiResult values, since any other value makes this cast
            // throw and the exception ends collection.
            val source = value as ApiResult<*>
            val mapped = useCase.openSlotsListMapper.map(source)
            collector.emit(mapped)
        }
    }
}
