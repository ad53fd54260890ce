package app.calendar4

import androidx.compose.runtime.Composable
import com.dorvano.designsystem.util.TrackScreen
import com.dorvano.gtcalendar.v2.eventcalendar.CalendarRoute
import j4.h_2

/**
 * The h_2 argument is ignored. TrackScreen runs after CalendarRoute on every composition, tagging
 * "screen_calendar".
 */
fun CalendarScreenAction(
    navigateToLogin: () -> Unit,
    onNavigateToLeave: (String?) -> Unit,
    onNavigateToLeaveDetails: (String) -> Unit
): @Composable (h_2) -> Unit = {
    CalendarRoute(
        onLoginRedirect = navigateToLogin,
        onDateSelected = onNavigateToLeave,
        onLeaveClick = onNavigateToLeaveDetails
    )
    TrackScreen("screen_calendar")
}
