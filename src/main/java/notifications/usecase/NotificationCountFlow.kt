/*
 * Turns an upstream flow into notification-count results: collecting it collects upstream and
 * emits one mapped value per upstream element, in upstream order.
 */
package notifications.usecase

import com.dorvano.gtnotifications.data.model.NotificationCountResponseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.response.ApiResult
import notification.NotificationCountUIModel

class NotificationCountFlow(
    private val upstream: Flow<*>,
    private val useCase: NotificationCountUseCase
) : Flow<ApiResult<NotificationCountUIModel>> {
    override suspend fun collect(collector: FlowCollector<ApiResult<NotificationCountUIModel>>) {
        // Each element is cast to a count-response ApiResult, passed to the use case's mapper,
        // then cast to the UI result type.
        upstream.collect { value ->
            collector.emit(useCase.mapper.mapResult(value as ApiResult<NotificationCountResponseModel?>) as ApiResult<NotificationCountUIModel>)
        }
    }
}
