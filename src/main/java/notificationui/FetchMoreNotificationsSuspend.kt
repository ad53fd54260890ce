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
     * repository source.
     */
    fun fetch() = notificationViewModel.run {
        notificationRepository.run {
            NotificationsFlow(source.getNotifications(offset,limit) ,this)
        }
    }
}
