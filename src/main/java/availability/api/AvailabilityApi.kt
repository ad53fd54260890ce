/*
 * Declares suspending Retrofit calls on one profile availability path, where POST saves and GET
 * reads, and both return the same response model.
 */
package availability.api

import app.availability.model.SaveAvailabilityRequestModel
import com.dorvano.gtavailability.availability.data.model.AvailabilityResponseModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AvailabilityApi {
    /**
     * The body is nullable, and the raw Response comes back with its status unchecked.
     */
    @POST("profile/availability")
    suspend fun postAvailability(
        @Body param: SaveAvailabilityRequestModel?
    ): Response<AvailabilityResponseModel>


    @GET("profile/availability")
    suspend fun getAvailability(): Response<AvailabilityResponseModel>
}
