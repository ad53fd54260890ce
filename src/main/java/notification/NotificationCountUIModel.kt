/*
 * Nests a nullable count item, and both levels may be null.
 */
package notification

data class NotificationCountUIModel(val notificationCountItem: NotificationCountItemUIModel?)
