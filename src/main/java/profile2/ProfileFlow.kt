/*
 * Turns an untyped stream of profile results into typed UI results. Collecting the flow collects
 * the upstream through a private collector, which maps each value with the use case's
 * profileResponseMapper and forwards it downstream.
 */
package profile2

import com.dorvano.gtprofile.profile.data.model.ProfileResponseModel
import com.dorvano.gtprofile.profile.ui.model.ProfileUIModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.response.ApiResult

class ProfileFlow(
    private val upstream: Flow<ApiResult<*>>,
    private val  useCase: ProfileUseCase
) : Flow<ApiResult<ProfileUIModel>> {

    override suspend fun collect(collector: FlowCollector<ApiResult<ProfileUIModel>>) {
        // Mapping runs inside the upstream's collection, so nothing reaches downstream until the
        // upstream emits.
        upstream.collect(ProfileCollector(collector, useCase))
    }

    private class ProfileCollector(
        private val collector: FlowCollector<ApiResult<ProfileUIModel>>,
        private val  useCase: ProfileUseCase,
    ) : FlowCollector<ApiResult<*>> {

        /**
         * Every upstream result, whatever its payload type, is passed to mapResult and
         * emitted once.
         */
        override suspend fun emit(value: ApiResult<*>) {
            val uiModel = useCase.profileResponseMapper.mapResult(value as ApiResult<ProfileResponseModel?>) as ApiResult<ProfileUIModel>
            // The upstream's collection waits here until the downstream collector finishes
            // handling the value.
            collector.emit(uiModel)
        }
    }

}
