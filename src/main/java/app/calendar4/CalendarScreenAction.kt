package app.calendar4

import androidx.compose.runtime.Composable
import com.dorvano.designsystem.util.TrackScreen
import com.dorvano.gtcalendar.v2.eventcalendar.CalendarRoute
import j4.h_2
import app.navigation.CalendarCreateLeaveClick
import app.navigation.LeaveDetailClick
import app.navigation.LoginRedirectRefC

/**
 * The h_2 argument is ignored. TrackScreen runs after CalendarRoute on every composition, tagging
 * "screen_calendar".
 */
fun CalendarScreenAction(
    onDismiss: LoginRedirectRefC,
    onSlotSelected: CalendarCreateLeaveClick,
    onSlotLongPress: LeaveDetailClick
): @Composable (h_2) -> Unit = {
    CalendarRoute(
        onDismiss = onDismiss,
        onSlotSelected = onSlotSelected,
        onSlotLongPress = onSlotLongPress
    )
    TrackScreen("screen_calendar")
}
