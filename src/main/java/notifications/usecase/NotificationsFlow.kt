/*
 * Turns an upstream flow into notification-list results: collecting it collects upstream and emits
 * one mapped value per upstream element, in upstream order.
 */
package notifications.usecase

import com.dorvano.gtnotifications.data.model.NotificationListResponseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.response.ApiResult
import notification.NotificationListUIModel

class NotificationsFlow(
    private val upstream: Flow<*>,
    private val useCase: NotificationsUseCase
) : Flow<ApiResult<NotificationListUIModel>> {
    override suspend fun collect(collector: FlowCollector<ApiResult<NotificationListUIModel>>) {
        // Each element is cast to a list-response ApiResult, passed to the use case's mapper, then
        // cast to the UI result type.
        upstream.collect { value ->
            collector.emit(useCase.mapper.mapResult(value as ApiResult<NotificationListResponseModel?>) as ApiResult<NotificationListUIModel>)
        }
    }
}
