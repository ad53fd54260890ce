/*
 * Adapts an untyped ApiResult stream to home UI results. collect wraps the downstream collector in
 * HomeFlowCollector, which casts each item, maps it with homeUseCase.homeMapper and forwards it.
 */
package home

import com.dorvano.gthome.data.model.HomeResponseModel
import home.model2.HomeUIModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.response.ApiResult

/**
 * Wraps an untyped ApiResult flow so each item reaches the collector as an ApiResult<HomeUIModel>.
 */
class HomeFlow(
    private val upstream: Flow<ApiResult<*>>,
    private val homeUseCase: HomeUseCase
) : Flow<ApiResult<HomeUIModel>> {
    /**
     * The flow is cold: nothing runs until it is collected, and each collection collects upstream
     * anew.
     */
    override suspend fun collect(collector: FlowCollector<ApiResult<HomeUIModel>>) {
        upstream.collect(HomeFlowCollector(collector, homeUseCase))
    }

    private class HomeFlowCollector<T>(
        private val collector: FlowCollector<ApiResult<HomeUIModel>>,
        private val homeUseCase: HomeUseCase
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Each value is mapped and emitted one at a time, so upstream order is kept.
            val result: ApiResult<HomeUIModel> = homeUseCase.homeMapper.mapResult(value as ApiResult<HomeResponseModel?>) as ApiResult<HomeUIModel>
            // Emitting suspends until downstream has consumed the value, so upstream does not run
            // ahead.
            collector.emit(result)
        }
    }
}
