/*
 * Reduce actions of the notification ViewModel. The first page and further pages each have a
 * loading, a loaded (with an optional model) and a failed action, plus one action for leaving the
 * screen, which marks the list for a fresh load.
 */
package com.dorvano.gtnotifications.ui

import app.base2.MviAction
import notification.NotificationListUIModel

sealed class NotificationReduceAction : MviAction {
    object Loading : NotificationReduceAction()
    data class Loaded(val uiModel: NotificationListUIModel?) : NotificationReduceAction()
    object LoadError : NotificationReduceAction()
    object MoreLoading : NotificationReduceAction()
    data class MoreLoaded(val uiModel: NotificationListUIModel?) : NotificationReduceAction()
    object MoreLoadError : NotificationReduceAction()
    object ScreenLeft : NotificationReduceAction()
}
