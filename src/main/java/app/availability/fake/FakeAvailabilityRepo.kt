/*
 * Stands in for the availability repository by serving a bundled fixture instead of a network
 * call. Both methods load the "availability_response" fixture and wrap it in a successful
 * Response. They pass it through apiFlow with apiCaller, so callers get the same ApiResult flow
 * shape as a real source, and flowOn moves the loading onto ioDispatcher.
 */
package app.availability.fake

import app.availability.model.SaveAvailabilityRequestModel
import app.locale.CommonUtils
import availability2.AvailabilityRepository
import common.apiFlow
import com.dorvano.gtavailability.availability.data.model.AvailabilityResponseModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import network.response.ApiCaller
import network.response.ApiResult
import retrofit2.Response

/**
 * Serves the "availability_response" fixture as a successful Response through apiFlow, with
 * loading done on ioDispatcher.
 */
class FakeAvailabilityRepo(
    private val ioDispatcher: CoroutineDispatcher,
    private val apiCaller: ApiCaller,
    private val mockLoader: CommonUtils
) : AvailabilityRepository {
    override fun getAvailability(): Flow<ApiResult<AvailabilityResponseModel>> = apiFlow(apiCaller) {
        Response.success(
            mockLoader.loadApiResponse<AvailabilityResponseModel>("availability_response")
        )
    }.flowOn(ioDispatcher)

    /**
     * The request is ignored, so a save returns the same fixture as a fetch.
     */
    override fun saveAvailability(request: SaveAvailabilityRequestModel): Flow<ApiResult<AvailabilityResponseModel>> = apiFlow(apiCaller) {
        Response.success(
            mockLoader.loadApiResponse<AvailabilityResponseModel>("availability_response")
        )
    }.flowOn(ioDispatcher)
}
