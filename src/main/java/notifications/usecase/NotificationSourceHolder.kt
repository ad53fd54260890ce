package notifications.usecase

import app.monitor.BaseUseCase
import app.notifications.domain.NotificationsRepository

/**
 * Holds only the repository, with no mapper, unlike the two sibling use cases.
 */
class NotificationSourceHolder(
    val source: NotificationsRepository
) : BaseUseCase()
