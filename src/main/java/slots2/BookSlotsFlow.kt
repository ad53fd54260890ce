/*
 * Turns an upstream flow into a flow of ApiResult<BookSlotsUiModel> by wrapping the downstream
 * collector. Collecting this flow collects upstream, and each upstream value is passed through the
 * use case's slotsMapper and emitted in order, one output per input.
 */
package slots2

import booking.ui.BookSlotsUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.response.ApiResult

class BookSlotsFlow(
    private val upstream: Flow<Any?>,
    private val useCase: BookSlotsUseCase
) : Flow<ApiResult<BookSlotsUiModel>> {

    override suspend fun collect(
        collector: FlowCollector<ApiResult<BookSlotsUiModel>>
    ) {
        upstream.collect(
            collector = BookSlotsMapCollector(
                collector = collector,
                useCase = useCase
            )
        )
    }

    internal class BookSlotsMapCollector<T>(
        private val collector: FlowCollector<ApiResult<BookSlotsUiModel>>,
        private val useCase: BookSlotsUseCase
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // Every upstream value must be an ApiResult, or this cast throws and the exception
            // ends collection.
            val source = value as ApiResult<*>
            val mapped = useCase.slotsMapper.map(source)
            collector.emit(mapped)
        }
    }
}
