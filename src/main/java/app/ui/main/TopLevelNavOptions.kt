/*
 * Navigation options for bottom-bar and notification jumps: the back stack is cut back to the
 * start destination while saving what it pops, and the target is reused and restored.
 */
package app.ui.main

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

class TopLevelNavOptions(
    private val appState: HrAppState
) : (NavOptionsBuilder) -> Unit {
    /**
     * Reads the graph at each call, so the start destination is looked up at navigation time
     * rather than when the options object is built.
     */
    override fun invoke(builder: NavOptionsBuilder) {
        // Pops back to the graph's start destination so repeated tab switches don't pile up.
        builder.popUpTo(
            appState.navController.graph
                .findStartDestination()
                .id,
            SaveStateOnPopUp
        )
        // Together with restoreState, reuses the top entry and restores state saved on pop.
        builder.launchSingleTop = true
        builder.restoreState = true
    }
}
