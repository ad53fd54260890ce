package notificationui

import com.dorvano.gtnotifications.ui.NotificationViewModel
import notifications.usecase.NotificationCountFlow

class UnreadCountSuspend(
    val notificationViewModel: NotificationViewModel
) {
    fun fetch() = notificationViewModel.run {
        unreadCountUseCase.run {
            // Reads the unread count through the view model's unread-count use case.
            NotificationCountFlow(source.getNotificationCount() ,this)
        }
    }
}
