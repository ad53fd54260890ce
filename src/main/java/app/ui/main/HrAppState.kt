/*
 * Holds the navigation controller, snackbar host and coroutine scope shared by the main UI, and
 * exposes two hot state flows built from the network monitor and the supplied main-state flow. The
 * network's online flag is turned into an offline flag by a small hand-written Flow wrapper before
 * sharing. Both flows are shared in coroutineScope and stay active until five seconds after their
 * last subscriber leaves. currentDestination maps the route of the top back-stack entry to a
 * top-level destination.
 */
package app.ui.main

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState

import com.dorvano.hr.main.MainState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

import navigation.TopLevelDestination

import network.NetworkMonitor

class HrAppState(
    val navController: NavHostController,
    mainStateFlow: StateFlow<MainState>,
    val coroutineScope: CoroutineScope,
    networkMonitor: NetworkMonitor,
    val snackbarHostState: SnackbarHostState
) {
    /**
     * Starts at false, so the UI treats the app as online until the monitor's first value arrives.
     */
    val isOffline: StateFlow<Boolean> = networkMonitor
        .isOnline
        .let(::OfflineFlowMapper)
        .stateIn(
            scope = coroutineScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = false,
        )

    val mainState: StateFlow<MainState> = mainStateFlow.stateIn(
        scope = coroutineScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = MainState.getInitial()
    )


    /**
     * Routes must match these strings exactly; any other route, or an empty back stack, gives
     * null.
     */
    @Composable
    fun currentDestination(): TopLevelDestination? =
        when (currentNavDestination()?.route) {
            "home_route" -> TopLevelDestination.HOME
            "calendar_route" -> TopLevelDestination.CALENDAR
            "shift_pref_route" -> TopLevelDestination.SHIFT_PREF
            "profile_route" -> TopLevelDestination.PROFILE
            "notification_route" -> TopLevelDestination.NOTIFICATION
            else -> null
        }

    @Composable
    fun currentNavDestination(): NavDestination? =
        navController.currentBackStackEntryAsState().value?.destination

    val topLevelDestinations = TopLevelDestination.values().toList()

    /** Turns the online flag of the wrapped flow into an offline flag. */
    private class OfflineFlowMapper(
        private val flow: Flow<Boolean>
    ) : Flow<Boolean> {
        // Collection is cold: each collector of this flow starts its own collection of the wrapped
        // flow.
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(OfflineFlowCollector(collector))
        }

        private class OfflineFlowCollector(
            private val collector: FlowCollector<Boolean>
        ) : FlowCollector<Boolean> {
            /**
             * For example, an upstream true (online) reaches the downstream collector as false
             * (not offline).
             */
            override suspend fun emit(value: Boolean) {
                collector.emit(!value)
            }
        }

    }
}
