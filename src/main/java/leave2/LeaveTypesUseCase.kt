package leave2

import app.monitor.BaseUseCase
import app.uimodel.LeaveTypesUIModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import leave.LeaveTypeMapper
import domain.LeaveTypesRepository
import com.dorvano.gtCommonAndroid.data.model.LeaveTypeResponseModel
import network.response.ApiResult

class LeaveTypesUseCase(
    private val mapper: LeaveTypeMapper,
    private val repository: LeaveTypesRepository
) : BaseUseCase() {

    /**
     * The repository.getLeaveTypes() upstream is built once per call, while each value is converted only while
     * the returned flow is collected.
     */
    suspend operator fun invoke(): Flow<ApiResult<LeaveTypesUIModel>> {
        return LeaveTypesFlow(repository.getLeaveTypes(), this)
    }

    /**
     * Nested inside the use case so its collector can read the private mapper field.
     */
    private class LeaveTypesFlow(
        private val upstream: Flow<ApiResult<*>>,
        private val useCase: LeaveTypesUseCase
    ) : Flow<ApiResult<LeaveTypesUIModel>> {
        override suspend fun collect(collector: FlowCollector<ApiResult<LeaveTypesUIModel>>) {
            upstream.collect(LeaveTypesCollector(collector, useCase))
        }

        private class LeaveTypesCollector(
            private val collector: FlowCollector<ApiResult<LeaveTypesUIModel>>,
            private val useCase: LeaveTypesUseCase
        ) : FlowCollector<ApiResult<*>> {
            /**
             * One emission per upstream value in the same order; none are filtered out.
             */
            override suspend fun emit(value: ApiResult<*>) {
                val uiModel = useCase.mapper.mapResult(value as ApiResult<LeaveTypeResponseModel?>) as ApiResult<LeaveTypesUIModel>
                collector.emit(uiModel)
            }
        }
    }
}
