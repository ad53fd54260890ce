/*
 * Builds the app's top-level screen by remembering one navigation controller and an HrAppState
 * built from it, the main state flow, a coroutine scope and the network monitor. It then draws the
 * update dialog, the bottom bar and the navigation graph inside a Scaffold. Main state drives two
 * things here: the forced-update dialog and whether the shift-preference tab is listed. Tab taps
 * and the notification jump both go through route() and TopLevelNavOptions, so they share one
 * back-stack policy. The snackbar callback handed to the graph launches on this composition's
 * scope and shows through the app state's snackbar host.
 */
package app.ui.main

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.LiveData
import androidx.navigation.compose.rememberNavController
import app.locale.Logger
import navigation.TopLevelDestination
import app.navigation.buildNavGraph
import app.providers.DataProviders
import app.ui.login.UpdateDialog
import com.dorvano.hr.main.MainState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import network.NetworkMonitor

/**
 * The app's frame: the navigation graph (from the splash) in a Scaffold with the snackbar host and,
 * on the five top-level routes, the bottom bar. The screens below read the real network monitor
 * and logger from DataProviders.
 */
@Composable
fun AppRoot(
    networkMonitor: NetworkMonitor,
    logger: Logger,
    mainStateFlow: StateFlow<MainState>,
    stateNotificationLiveData: LiveData<Int>,
    isOpenedFromNotification: Boolean,
    clearNotificationBadge: () -> Unit,
) {
    val navController = rememberNavController()
    // This scope is tied to AppRoot's composition, so coroutines launched on it, including
    // snackbar launches, are cancelled when AppRoot leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Keyed on the four inputs: if any of them changes, a new HrAppState is built with a fresh
    // SnackbarHostState.
    val appState = remember(navController, mainStateFlow, coroutineScope, networkMonitor) {
        HrAppState(navController, mainStateFlow, coroutineScope, networkMonitor, SnackbarHostState())
    }
    // Recomposes AppRoot on every emission of mainStateFlow, which updates both the dialog flag
    // and the tab filter below.
    val mainState by appState.mainState.collectAsState()
    // This is null until the LiveData holds a value, which is why the badge check falls back to 0.
    val notificationCount by stateNotificationLiveData.observeAsState()
    // Uses plain remember, not rememberSaveable, so it starts again at HOME whenever the activity
    // is recreated. Nothing in this function writes it; only the navigation bar receives it.
    val selectedDestination = remember { mutableStateOf(TopLevelDestination.HOME) }
    // The bottom bar is drawn only while this is non-null.
    val currentDestination = appState.currentDestination()

    // A push notification opened the app: once the start has reached home, the list is shown.
    var notificationShown by rememberSaveable { mutableStateOf(false) }
    // Reruns on every destination change, but the check skips everything until HOME is reached.
    // The saveable notificationShown flag keeps the jump to a single time, even after recreation.
    LaunchedEffect(currentDestination) {
        if (isOpenedFromNotification && !notificationShown && currentDestination == TopLevelDestination.HOME) {
            notificationShown = true
            // Uses the same options as a tab tap, so the back stack is cut to the start
            // destination exactly as if the notification tab had been pressed. The badge is not
            // cleared on this path.
            navController.navigate(TopLevelDestination.NOTIFICATION.route(), TopLevelNavOptions(appState))
        }
    }

    // The dialog, the bar and every screen in the graph are composed inside this provider, so all
    // of them can read these two locals.
    CompositionLocalProvider(
        DataProviders.LocalNetworkMonitor provides networkMonitor,
        DataProviders.LocalLogger provides logger,
    ) {
        // The remote config's required version: the store, or the app closes (init's own forced
        // update has its dialog on the splash).
        UpdateDialog(mainState.showForceUpdateDialog)
        // The Scaffold's content padding is passed to the graph's modifier, so screens are laid
        // out clear of the bottom bar.
        Scaffold(
            snackbarHost = { SnackbarHost(appState.snackbarHostState) },
            bottomBar = {
                if (currentDestination != null) {
                    HrNavigationBarContent(
                        // Shift preferences is a tab only while init enables it.
                        destinations = appState.topLevelDestinations.filter {
                            // The filter runs again on each recomposition, so the shift-preference
                            // tab appears or disappears as soon as mainState.enableShiftPref
                            // changes.
                            it != TopLevelDestination.SHIFT_PREF || mainState.enableShiftPref
                        },
                        currentDestination = appState.currentNavDestination(),
                        selectedDestination = selectedDestination,
                        onNavigate = {},
                        onDestinationClick = { destination ->
                            navController.navigate(destination.route(), TopLevelNavOptions(appState))
                            if (destination == TopLevelDestination.NOTIFICATION) {
                                // Runs after navigate, and only when the notification tab is
                                // tapped.
                                clearNotificationBadge()
                            }
                        },
                        showNotificationBadge = (notificationCount ?: 0) > 0,
                        notificationCount = notificationCount,
                    )
                }
            },
        ) { padding ->
            buildNavGraph(
                navController = navController,
                modifier = Modifier.padding(padding),
                startDestination = "splash_route",
                showSnackBar = { message, duration ->
                    coroutineScope.launch { showSnackbarSuspend(appState, message, duration) }
                },
            )
        }
    }
}

/** The route a bottom-bar item opens (profile is a nested graph). */
private fun TopLevelDestination.route(): String = when (this) {
    // These strings are the routes that navigate() looks up. Because `when` is exhaustive over the
    // enum, any new TopLevelDestination fails to compile until it gets a branch here.
    TopLevelDestination.HOME -> "home_route"
    TopLevelDestination.CALENDAR -> "calendar_route"
    TopLevelDestination.SHIFT_PREF -> "shift_pref_route"
    TopLevelDestination.NOTIFICATION -> "notification_route"
    // This is a graph route, so navigating to it opens that nested graph's start destination.
    TopLevelDestination.PROFILE -> "profile_graph"
}
