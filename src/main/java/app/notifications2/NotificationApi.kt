/*
 * Retrofit endpoints for sending device details and reading unread counts and notification pages;
 * each suspend call returns a Retrofit Response, so callers check the status and body themselves.
 */
package app.notifications2

import com.dorvano.gtnotifications.data.model.DeviceInfoResponseModel
import com.dorvano.gtnotifications.data.model.NotificationCountResponseModel
import com.dorvano.gtnotifications.data.model.NotificationListResponseModel
import device.DeviceInfoRequestModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface NotificationApi {

    @PUT("device-info")
    suspend fun updateDeviceInfo(
        @Body deviceInfo: DeviceInfoRequestModel
    ): Response<DeviceInfoResponseModel>

    @GET("notifications/unread")
    suspend fun getUnreadCount(): Response<NotificationCountResponseModel>

    /**
     * offset and limit are sent as query parameters, e.g. offset=20&limit=10 asks for the third
     * page of ten.
     */
    @GET("notifications")
    suspend fun getNotifications(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Response<NotificationListResponseModel>
}
