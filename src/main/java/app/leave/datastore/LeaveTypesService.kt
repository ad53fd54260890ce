/*
 * Retrofit endpoint for the leave-type list; the Response wrapper lets callers check the HTTP
 * status themselves.
 */
package app.leave.datastore

import com.dorvano.gtCommonAndroid.data.model.LeaveTypeResponseModel
import retrofit2.Response
import retrofit2.http.GET

interface LeaveTypesService {

    @GET("leaves/types")
    suspend fun fetchLeaveTypes(): Response<LeaveTypeResponseModel>

}
