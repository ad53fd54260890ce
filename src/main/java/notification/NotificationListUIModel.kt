/*
 * Wraps notification data, defaulting to empty data with zero count.
 */
package notification

data class NotificationListUIModel(
    val notificationsData: NotificationsDataUIModel = NotificationsDataUIModel()
)
