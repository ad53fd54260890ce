/*
 * Groups a count with all, read and unread lists, defaulting to zero and empty.
 */
package notification

import ui.datepicker.NotificationModel

data class NotificationsDataUIModel(
    val count: Int = 0,
    val notifications: List<NotificationModel> = emptyList(),
    val readNotifications: List<NotificationModel> = emptyList(),
    val unReadNotifications: List<NotificationModel> = emptyList()
)
