/*
 * Starts a NotificationsFlow over the first page of notifications, offset 0 and limit 20, from the
 * view model's notifications use case.
 */
package notificationui

import com.dorvano.gtnotifications.ui.NotificationViewModel
import notifications.usecase.NotificationsFlow

class FetchNotificationsSuspend(
    val notificationViewModel: NotificationViewModel
) {
    fun fetch() = notificationViewModel.run {
        notificationsUseCase.run {
            NotificationsFlow(source.getNotifications(0,20) ,this)
        }
    }
}
