package availability2

import app.availability.model.SaveAvailabilityRequestModel
import com.dorvano.gtavailability.availability.data.model.AvailabilityResponseModel
import kotlinx.coroutines.flow.Flow
import network.response.ApiResult

interface AvailabilityRepository {

    fun getAvailability(): Flow<ApiResult<AvailabilityResponseModel>>

    /**
     * Takes a request model and emits the same ApiResult type as getAvailability().
     */
    fun saveAvailability(request: SaveAvailabilityRequestModel): Flow<ApiResult<AvailabilityResponseModel>>
}
