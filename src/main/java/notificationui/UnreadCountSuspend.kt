package notificationui

import com.dorvano.gtnotifications.ui.NotificationViewModel
import notifications.usecase.NotificationCountFlow

class UnreadCountSuspend(
    val notificationViewModel: NotificationViewModel
) {
    fun fetch() = notificationViewModel.run {
        unreadCountRepository.run {
            // Reads the unread count through the view model's unread-count repository source.
            NotificationCountFlow(source.getNotificationCount() ,this)
        }
    }
}
