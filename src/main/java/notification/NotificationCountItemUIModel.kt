/*
 * Carries a nullable notification count.
 */
package notification

data class NotificationCountItemUIModel(val count: Int?)
