package app.ui.main

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import designsystem.iconWithPadding
import navigation.TopLevelDestination

@Composable
fun NavigationBadgeIcon(
    destination: TopLevelDestination,
    selected: Boolean
) {
    // Tint rule matches the unbadged branch in NavigationBarItemContent, so change both together.
    iconWithPadding(
        iconSpec = destination.navItem,
        labelRes = destination.labelRes,
        tint = if (selected) {
            MaterialTheme.colorScheme.j()
        } else {
            MaterialTheme.colorScheme.n()
        },
    )
}
