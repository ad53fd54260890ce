/*
 * Declares Retrofit endpoints for leave records: create with POST, and update, delete and fetch
 * addressed by the leave id in the path. Calls are suspending and return raw Response objects, so
 * status checks are left to callers.
 */
package leave.api

import com.dorvano.gtleavemanagement.leavemanagement.data.model.LeaveDetailResponseModel
import leave.request.LeaveCreationRequestModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface LeaveApi {
    @POST("leaves")
    suspend fun createLeave(
        @Body request: LeaveCreationRequestModel
    ): Response<LeaveDetailResponseModel>

    @PUT("leaves/{leaveId}")
    suspend fun updateLeave(
        @Path("leaveId") leaveId: String,
        @Body request: LeaveCreationRequestModel
    ): Response<LeaveDetailResponseModel>

    /**
     * Delete expects no response body, hence Response<Unit>.
     */
    @DELETE("leaves/{leaveId}")
    suspend fun deleteLeave(
        @Path("leaveId") leaveId: String
    ): Response<Unit>

    @GET("leaves/{leaveId}")
    suspend fun getLeave(
        @Path("leaveId") leaveId: String
    ): Response<LeaveDetailResponseModel>
}
