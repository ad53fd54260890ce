/*
 * Wraps an untyped stream of API results so that each value passes through the use case's mapper
 * before it reaches the collector. Leave detail responses become UI models only while the flow is
 * being collected.
 */
package leave2

import com.dorvano.gtleavemanagement.leavemanagement.data.model.LeaveDetailResponseModel
import com.dorvano.gtleavemanagement.leavemanagement.ui.model.LeaveDetailUIModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.response.ApiResult

class LeaveDetailFlow(
    private val upstream: Flow<ApiResult<*>>,
    private val  useCase: LeaveDetailUseCase
) : Flow<ApiResult<LeaveDetailUIModel>> {

    override suspend fun collect(collector: FlowCollector<ApiResult<LeaveDetailUIModel>>) {
        // Each collect call builds a new collector, so every collection maps the values again.
        upstream.collect(LeaveDetailCollector(collector, useCase))
    }

    private class LeaveDetailCollector(
        private val collector: FlowCollector<ApiResult<LeaveDetailUIModel>>,
        private val  useCase: LeaveDetailUseCase,
    ) : FlowCollector<ApiResult<*>> {

        override suspend fun emit(value: ApiResult<*>) {
            // The result is emitted only after mapping, so downstream code never sees the raw
            // response type.
            val uiModel = useCase.mapper.mapResult(value as ApiResult<LeaveDetailResponseModel?>) as ApiResult<LeaveDetailUIModel>
            collector.emit(uiModel)
        }
    }

}
