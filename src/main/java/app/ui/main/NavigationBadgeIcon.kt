/*
 * Draws a destination's icon and label through iconWithPadding, tinted onPrimaryContainer when
 * selected and onSurfaceVariant otherwise, for use inside the notification badge box.
 */
package app.ui.main

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.ui.components.iconWithPadding
import navigation.TopLevelDestination

@Composable
fun NavigationBadgeIcon(
    destination: TopLevelDestination,
    selected: Boolean
) {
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
