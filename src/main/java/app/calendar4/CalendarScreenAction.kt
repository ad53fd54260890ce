package app.calendar4

import androidx.compose.runtime.Composable
import com.dorvano.designsystem.util.TrackScreen
import com.dorvano.gtcalendar.v2.eventcalendar.CalendarRoute
import androidx.navigation.NavBackStackEntry

/**
 * The NavBackStackEntry argument is ignored. TrackScreen runs after CalendarRoute on every composition, tagging
 * "screen_calendar".
 */
fun CalendarScreenAction(
    navigateToLogin: () -> Unit,
    onNavigateToLeave: (String?) -> Unit,
    onNavigateToLeaveDetails: (String) -> Unit
): @Composable (NavBackStackEntry) -> Unit = {
    CalendarRoute(
        onLoginRedirect = navigateToLogin,
        onDateSelected = onNavigateToLeave,
        onLeaveClick = onNavigateToLeaveDetails
    )
    TrackScreen("screen_calendar")
}
