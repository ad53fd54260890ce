/*
 * Use case wrapper that exposes only a notifications repository.
 */
package notifications.usecase

import app.monitor.BaseUseCase
import repository.NotificationsRepository

class NotificationSourceHolder(
    val source: NotificationsRepository
) : BaseUseCase()
