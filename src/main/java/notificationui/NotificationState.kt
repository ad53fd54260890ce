/*
 * Immutable MVI state for the notifications screen. It holds load states for the first load and
 * for further pages, the full, read and unread lists, a count, the paging offset and the selected
 * tab.
 */
package notificationui

import app.base2.LoadState
import app.base2.MviState
import notification.NotificationsDataUIModel
import ui.datepicker.NotificationModel

data class NotificationState(
    val loadState: LoadState,
    val uiModel: NotificationsDataUIModel,
    val notifications: List<NotificationModel>,
    val readNotifications: List<NotificationModel>,
    val unreadNotifications: List<NotificationModel>,
    val notificationCount: Int,
    val loadingMore: Boolean,
    val moreLoadState: LoadState,
    val needToRefreshScreen: Boolean,
    val offset: Int,
    val selectedTab: Int
) : MviState {
    companion object {
        /**
         * Starting state: nothing loading, lists empty, numbers zero, and needToRefreshScreen set
         * to true.
         */
        val EMPTY = NotificationState(
            LoadState.IDLE,
            NotificationsDataUIModel(0),
            emptyList(),
            emptyList(),
            emptyList(),
            0,
            false,
            LoadState.IDLE,
            true,
            0,
            0
        )
    }
}
