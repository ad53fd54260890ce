/*
 * Chooses how a single navigation item's icon is drawn: the notification destination is wrapped in
 * a BadgedBox showing the count, but only while showBadge is true.
 */
package app.ui.main

import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.ui.components.iconWithPadding
import navigation.TopLevelDestination

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun NavigationBarItemContent(
    showBadge: Boolean,
    destination: TopLevelDestination,
    selected: Boolean,
    badgeCount: Int?
) {
    if (showBadge && destination == TopLevelDestination.NOTIFICATION) {
        BadgedBox(
            badge = { BadgedBoxContent(badgeCount) }
        ) {
            NavigationBadgeIcon(
                destination = destination,
                selected = selected
            )
        }
    } else {
        // This applies the same tint rule as NavigationBadgeIcon, so a change to the selected
        // colours must be made in both places.
        iconWithPadding(
            icon = destination.navItem,
            labelResId = destination.labelRes,
            tintColor = if (selected) {
                MaterialTheme.colorScheme.onPrimaryContainer
            } else {
                MaterialTheme.colorScheme.onSurfaceVariant
            },
        )
    }
}
