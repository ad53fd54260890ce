package repository

import com.dorvano.gtnotifications.data.model.NotificationCountResponseModel
import com.dorvano.gtnotifications.data.model.NotificationListResponseModel
import device.DeviceInfoRequestModel
import kotlinx.coroutines.flow.Flow
import network.response.ApiResult

/** The notifications backend: a page of the list, the unread count, and the device's push token. */
interface NotificationsRepository {
    fun getNotifications(page: Int, pageSize: Int): Flow<ApiResult<NotificationListResponseModel>>

    fun getNotificationCount(): Flow<ApiResult<NotificationCountResponseModel>>

    suspend fun sendDeviceInfo(deviceInfo: DeviceInfoRequestModel)
}
