/*
 * Turns an upstream flow into a flow of ApiResult<WarehouseUiModel> by wrapping the downstream
 * collector. Collecting this flow collects upstream, and each upstream value is run through the
 * use case's warehouseMapper and emitted in order, one output per input.
 */
package slots2

import booking.ui.WarehouseUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.response.ApiResult

class WarehouseFlow(
    private val upstream: Flow<Any?>,
    private val useCase: WarehouseUseCase
) : Flow<ApiResult<WarehouseUiModel>> {

    override suspend fun collect(
        collector: FlowCollector<ApiResult<WarehouseUiModel>>
    ) {
        upstream.collect(
            collector = WarehouseMapCollector(
                collector = collector,
                useCase = useCase
            )
        )
    }

    internal class WarehouseMapCollector<T>(
        private val collector: FlowCollector<ApiResult<WarehouseUiModel>>,
        private val useCase: WarehouseUseCase
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // Upstream must emit only ApiResult values, since any other value makes this cast
            // throw and the exception ends collection.
            val source = value as ApiResult<*>
            val mapped = useCase.warehouseMapper.map(source)
            collector.emit(mapped)
        }
    }
}
