/*
 * Backs notifications with three remote calls: registering device info only when a token exists,
 * reading the unread count, and reading one page of notifications. The two reads are wrapped by
 * apiFlow with safeCaller into ApiResult flows and run on ioDispatcher, while sendDeviceInfo
 * switches contexts itself.
 */
package notifications.repo

import com.dorvano.gtnotifications.data.model.NotificationCountResponseModel
import com.dorvano.gtnotifications.data.model.NotificationListResponseModel
import app.notifications2.NotificationApi
import common.apiFlow
import data.repo.CoreRepository
import data.repo.HasTokenSuspend
import device.DeviceInfoRequestModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import network.response.ApiCaller
import network.response.ApiResult

class NotificationsRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val remoteDataSource: NotificationApi,
    private val coreRepository: CoreRepository,
    private val safeCaller: ApiCaller
) : repository.NotificationsRepository {

    // Device info is only sent when a token is present.
    override suspend fun sendDeviceInfo(deviceInfo: DeviceInfoRequestModel) =
            withContext(ioDispatcher) {
                // The token check runs on the core repository's own dispatcher, and the update
                // call then runs back on ioDispatcher.
                val hasToken = withContext(coreRepository.dispatcher) {
                    // HasTokenSuspend is built around the core repository and invoked at once; its
                    // boolean decides whether the update call below runs.
                    HasTokenSuspend(coreRepository)()
                }
                // Without a token the update is skipped with no error, and the function returns
                // Unit either way.
                if (hasToken) {
                    remoteDataSource.updateDeviceInfo(deviceInfo)
                }
            }

    /**
     * flowOn moves only the upstream call to ioDispatcher, and the collector keeps its own
     * context.
     */
    override fun getNotificationCount(): Flow<ApiResult<NotificationCountResponseModel>> =
            apiFlow(safeCaller){
                remoteDataSource.getUnreadCount()
            }.flowOn(ioDispatcher)

    override fun getNotifications(page: Int, pageSize: Int): Flow<ApiResult<NotificationListResponseModel>> =
            apiFlow(safeCaller){
                // page and pageSize are passed through without any validation here.
                remoteDataSource.getNotifications(page,pageSize)
            }.flowOn(ioDispatcher)
}
