/*
 * Composable entry point that wraps AppRoot in HrAppTheme and passes it MainActivity's network
 * monitor, analytics helper, main state flow and notification state. It also watches
 * PelteRexStore's state. When the notification-count flag is set, it asks the notification view
 * model for the unread count and then clears the flag.
 */
package com.dorvano.hr.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import app.ui.main.AppRoot
import app.ui.theme.HrAppTheme
import com.dorvano.gtnotifications.ui.NotificationMviIntent
import pelterex.PelteRexStore

internal class MainScaffold(
    private val activity: MainActivity
) {

    @Composable
    operator fun invoke() = HrAppTheme {
        val pelteRex = PelteRexStore.getState().collectAsState()
        // The effect restarts each time the flag's value changes. Clearing the flag after the
        // fetch lets a later change to true alter the key again and start another fetch.
        LaunchedEffect(pelteRex.value.callNotificationCountApi) {
            if (pelteRex.value.callNotificationCountApi) {
                activity.notificationViewModel.value.sendIntent(
                    NotificationMviIntent.FetchUnreadCount(callFromCache = true)
                )
                PelteRexStore.setCallNotificationCountApi(false)
            }
        }
        AppRoot(
            networkMonitor = activity.networkMonitor,
            logger = activity.analyticsHelper,
            mainStateFlow = activity.mainViewModel.state,
            stateNotificationLiveData = activity.notificationViewModel.value.stateLiveData(),
            isOpenedFromNotification = activity.intent.getBooleanExtra("NOTIFICATION_SCREEN", false),
            clearNotificationBadge = {
                activity.notificationViewModel.value.badgeCount.value = 0
            }
        )
    }
}
