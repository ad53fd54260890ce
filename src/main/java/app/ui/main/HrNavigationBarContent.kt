/*
 * Draws a divider above a row with one navigation item for each destination, in list order. Each
 * item works out its selected state from the current destination's hierarchy and passes it to
 * NavigationBarItemContent, which draws the icon and, for notifications, the badge.
 */
package app.ui.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import app.ui.components.Divider
import app.ui.components.HrNavigationBarItem
import navigation.TopLevelDestination

/**
 * A null currentDestination leaves every item unselected.
 */
@Composable
fun HrNavigationBarContent(
    destinations: List<TopLevelDestination>,
    currentDestination: NavDestination?,
    selectedDestination: MutableState<TopLevelDestination>,
    onNavigate: () -> Unit,
    onDestinationClick: (TopLevelDestination) -> Unit,
    showNotificationBadge: Boolean,
    notificationCount: Int?
) {
    Column {
        Divider()
        Row {
            destinations.forEach { destination ->
                // A destination is selected when any route in the current hierarchy contains its name.
                val selected = currentDestination
                    ?.hierarchy
                    ?.any {
                        // The match ignores case and only needs the name to appear within the
                        // route, so HOME matches "home_route"; a name found inside another
                        // destination's route would also select that item.
                        it.route?.contains(
                            destination.name,
                            true
                        ) == true
                    } == true
                // The click lambda is remembered with these four keys and is rebuilt only when one
                // of them changes.
                HrNavigationBarItem(
                    selected = selected,
                    onClick = remember(destination, selectedDestination, onNavigate, onDestinationClick) {
                        {
                            // The selection is recorded before onNavigate and onDestinationClick
                            // run, so both callbacks see the newly chosen destination in
                            // selectedDestination.
                            selectedDestination.value = destination
                            onNavigate()
                            onDestinationClick(destination)
                        }
                    },
                    icon = {
                        NavigationBarItemContent(
                            showBadge = showNotificationBadge,
                            destination = destination,
                            selected = selected,
                            badgeCount = notificationCount
                        )
                    },
                )
            }
        }
    }
}
