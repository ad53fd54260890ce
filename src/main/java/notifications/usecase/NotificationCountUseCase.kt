/*
 * Use case that holds the notifications repository and the count mapper that NotificationCountFlow
 * reads.
 */
package notifications.usecase

import app.monitor.BaseUseCase
import repository.NotificationsRepository

class NotificationCountUseCase(
    val source: NotificationsRepository,
    val mapper: app.notifications.mapper.NotificationCountMapper
) : BaseUseCase()
