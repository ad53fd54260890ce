package notificationui

import com.dorvano.gtnotifications.ui.NotificationViewModel
import notifications.usecase.NotificationsFlow

class FetchMoreNotificationsSuspend(
    val notificationViewModel: NotificationViewModel,
    val offset: Int,
    val limit:Int,
) {
    /**
     * Requests the page at the given offset and limit from the view model's notification
     * use case.
     */
    fun fetch() = notificationViewModel.run {
        notificationsUseCase.run {
            NotificationsFlow(source.getNotifications(offset,limit) ,this)
        }
    }
}
