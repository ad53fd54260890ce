/*
 * Intents the notification ViewModel handles: opening the screen, fetching the first page,
 * fetching a further page from an offset with a page size, leaving the screen, and fetching the
 * unread count.
 */
package com.dorvano.gtnotifications.ui

import app.base2.MviIntent

/** What the notification screen and the bottom bar's badge ask of NotificationViewModel. */
sealed class NotificationMviIntent : MviIntent {
    object LoadScreen : NotificationMviIntent()
    object FetchNotificationData : NotificationMviIntent()
    object OnBackPress : NotificationMviIntent()
    data class OnLoadMoreNotificationData(val offset: Int, val limit: Int) : NotificationMviIntent()
    data class FetchUnreadCount(val callFromCache: Boolean = false) : NotificationMviIntent()
}
