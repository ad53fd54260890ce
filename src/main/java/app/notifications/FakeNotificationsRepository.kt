/*
 * Serves the notification list and count from bundled JSON, passing each through the same apiFlow
 * wrapper with apiService and running it on the supplied IO dispatcher. Each getter's block loads
 * a named response through CommonUtils and wraps it as a successful Retrofit Response, while
 * sending device info does nothing.
 */
package app.notifications

import app.locale.CommonUtils
import com.dorvano.gtnotifications.data.model.NotificationCountResponseModel
import com.dorvano.gtnotifications.data.model.NotificationListResponseModel
import device.DeviceInfoRequestModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import network.response.ApiCaller
import network.response.ApiResult
import repository.NotificationsRepository
import common.apiFlow
import retrofit2.Response

class FakeNotificationsRepository(
    private val ioDispatcher: CoroutineDispatcher,
    private val apiService: ApiCaller,
    private val jsonLoader: CommonUtils
) : NotificationsRepository {
    /**
     * The start and count arguments are not read, so every page request yields the same list.
     */
    override fun getNotifications(
        start: Int,
        count: Int
    ): Flow<ApiResult<NotificationListResponseModel>> = apiFlow(apiService) {
        Response.success(jsonLoader.loadApiResponse(NotificationListResponseModel::class.java, "notification_list_response"))
    }.flowOn(ioDispatcher)

    override fun getNotificationCount(): Flow<ApiResult<NotificationCountResponseModel>> = apiFlow(apiService) {
        Response.success(jsonLoader.loadApiResponse(NotificationCountResponseModel::class.java, "notification_count_response"))
    }.flowOn(ioDispatcher)

    override suspend fun sendDeviceInfo(deviceInfo: DeviceInfoRequestModel) = Unit

}
