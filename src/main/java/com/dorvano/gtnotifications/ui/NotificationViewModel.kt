/*
 * Keeps the paged notification list and the unread badge count. The first page replaces the list
 * and later pages are appended, with offset always equal to the number of notifications held.
 * loadingMore serves as the "ask for another page" flag: it is cleared while a page is in flight
 * and set again only while more remain. Leaving the screen marks it for refresh, so the next
 * LoadScreen starts from the first page. Errors on the unread count are ignored, and the badge
 * keeps its last value.
 */
package com.dorvano.gtnotifications.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base2.LoadState
import app.base2.MviViewModel
import kotlinx.coroutines.CoroutineDispatcher
import notification.NotificationCountUIModel
import notification.NotificationListUIModel
import notificationui.FetchMoreNotificationsSuspend
import notificationui.FetchNotificationsSuspend
import notificationui.NotificationState
import notificationui.UnreadCountSuspend
import notifications.usecase.NotificationCountUseCase
import notifications.usecase.NotificationsUseCase

/**
 * The notification list (first page of 20, then more pages while fewer than the total count are
 * shown) and the unread count behind the bottom bar's badge.
 */
class NotificationViewModel(
    val notificationsUseCase: NotificationsUseCase,
    val unreadCountUseCase: NotificationCountUseCase,
    private val dispatcher: CoroutineDispatcher
) : MviViewModel<NotificationState, NotificationMviIntent, NotificationReduceAction>(NotificationState.EMPTY) {

    /** The unread count; the badge clears it when the notifications tab opens. */
    val badgeCount = MutableLiveData(0)

    /**
     * Read-only view of badgeCount for observers outside this class.
     */
    fun stateLiveData(): LiveData<Int> = badgeCount

    override fun processIntent(intent: NotificationMviIntent) {
        when (intent) {
            // A screen left and opened again loads afresh; one kept in memory keeps its pages.
            NotificationMviIntent.LoadScreen -> if (state.value.needToRefreshScreen) {
                // Goes through the intent queue, so FetchNotificationData stays the one path that
                // replaces the list.
                sendIntent(NotificationMviIntent.FetchNotificationData)
            }
            NotificationMviIntent.FetchNotificationData -> {
                // Loading is set first, so the screen shows the loader before the call starts.
                sendAction(NotificationReduceAction.Loading)
                makeCall(
                    dispatcher = dispatcher,
                    call = { FetchNotificationsSuspend(this).fetch() },
                    // An error is published to resultState (the error dialog) before this runs.
                    onErrorShown = { sendAction(NotificationReduceAction.LoadError) },
                    onCollect = { sendAction(NotificationReduceAction.Loaded(it as NotificationListUIModel?)) }
                )
            }
            is NotificationMviIntent.OnLoadMoreNotificationData -> {
                // MoreLoading clears loadingMore at once, before the page arrives.
                sendAction(NotificationReduceAction.MoreLoading)
                makeCall(
                    dispatcher = dispatcher,
                    call = { FetchMoreNotificationsSuspend(this, intent.offset, intent.limit).fetch() },
                    onErrorShown = { sendAction(NotificationReduceAction.MoreLoadError) },
                    onCollect = { sendAction(NotificationReduceAction.MoreLoaded(it as NotificationListUIModel?)) }
                )
            }
            is NotificationMviIntent.FetchUnreadCount -> makeCall(
                dispatcher = dispatcher,
                call = { UnreadCountSuspend(this).fetch() },
                onError = {},
                onCollect = { badgeCount.postValue((it as NotificationCountUIModel?)?.notificationCountItem?.count ?: 0) }
            )
            // Only marks the state. The list stays in memory until the next LoadScreen reloads it.
            NotificationMviIntent.OnBackPress -> sendAction(NotificationReduceAction.ScreenLeft)
        }
    }

    override fun reduce(currentState: NotificationState, action: NotificationReduceAction): NotificationState =
        when (action) {
            NotificationReduceAction.Loading -> currentState.copy(loadState = LoadState.LOADING)
            is NotificationReduceAction.Loaded -> {
                // A null model keeps the current one, so the fields below are rebuilt from what is
                // already shown.
                val data = action.uiModel?.notificationsData ?: currentState.uiModel
                // Example: 20 notifications held with a count of 45 gives offset 20 and
                // loadingMore true. 45 of 45 gives false.
                currentState.copy(
                    loadState = LoadState.LOADED,
                    uiModel = data,
                    notifications = data.notifications,
                    readNotifications = data.readNotifications,
                    unreadNotifications = data.unReadNotifications,
                    notificationCount = data.count,
                    offset = data.notifications.size,
                    loadingMore = data.notifications.size < data.count,
                    needToRefreshScreen = false
                )
            }
            // The list shown before stays; only the load state changes.
            NotificationReduceAction.LoadError -> currentState.copy(loadState = LoadState.ERROR)
            // Cleared while a page loads, so the list asks for the next page only once.
            NotificationReduceAction.MoreLoading -> currentState.copy(loadingMore = false, moreLoadState = LoadState.LOADING)
            is NotificationReduceAction.MoreLoaded -> {
                // A null page adds nothing and keeps the old count.
                val page = action.uiModel?.notificationsData
                // Example: 20 held, then a page of 20 with count 45 makes 40, offset 40, and more
                // still to load. A following page of 5 makes 45, which stops paging.
                val notifications = currentState.notifications + page?.notifications.orEmpty()
                val count = page?.count ?: currentState.notificationCount
                currentState.copy(
                    moreLoadState = LoadState.LOADED,
                    notifications = notifications,
                    readNotifications = currentState.readNotifications + page?.readNotifications.orEmpty(),
                    unreadNotifications = currentState.unreadNotifications + page?.unReadNotifications.orEmpty(),
                    notificationCount = count,
                    offset = notifications.size,
                    // An empty page ends paging even if the count says there are more.
                    loadingMore = !page?.notifications.isNullOrEmpty() && notifications.size < count
                )
            }
            // loadingMore stays false after a failed page, so no further page is asked for until a
            // full reload sets it again.
            NotificationReduceAction.MoreLoadError -> currentState.copy(moreLoadState = LoadState.ERROR)
            // The next LoadScreen sees this flag and fetches from the first page.
            NotificationReduceAction.ScreenLeft -> currentState.copy(needToRefreshScreen = true)
        }
}
