/*
 * Use case that holds the list mapper NotificationsFlow reads, alongside the notifications
 * repository.
 */
package notifications.usecase

import app.monitor.BaseUseCase
import app.notifications.mapper.NotificationListMapper
import repository.NotificationsRepository

class NotificationsUseCase(
    val mapper: NotificationListMapper,
    val source: NotificationsRepository
) : BaseUseCase()
