/*
 * Implements the availability repository by wrapping each remote call in apiFlow with the shared
 * ApiCaller, so callers receive a Flow of ApiResult rather than raw responses; flowOn runs the
 * request upstream on the injected I/O dispatcher.
 */
package app.availability

import availability.api.AvailabilityApi
import availability2.AvailabilityRepository
import app.availability.model.SaveAvailabilityRequestModel
import com.dorvano.gtavailability.availability.data.model.AvailabilityResponseModel
import common.apiFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import network.response.ApiCaller
import network.response.ApiResult

class AvailabilityRepoImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val dataSource: AvailabilityApi,
    private val apiCaller: ApiCaller
) :AvailabilityRepository {
    override fun getAvailability(): Flow<ApiResult<AvailabilityResponseModel>> {
        // flowOn changes only the upstream context, so downstream collectors keep running in their
        // own context.
        return apiFlow(apiCaller) { dataSource.getAvailability() }.flowOn(ioDispatcher)
    }

    override fun saveAvailability(request: SaveAvailabilityRequestModel): Flow<ApiResult<AvailabilityResponseModel>> {
        return apiFlow(apiCaller) { dataSource.postAvailability(request) }.flowOn(ioDispatcher)
    }
}
