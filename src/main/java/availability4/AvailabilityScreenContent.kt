package availability4

import androidx.compose.runtime.Composable
import com.dorvano.designsystem.util.TrackScreen
import com.dorvano.gtavailability.availability.ui.ShiftPrefRoute
import androidx.navigation.NavBackStackEntry

/**
 * The NavBackStackEntry argument is ignored; screen tracking runs alongside the route.
 */
fun AvailabilityScreenContent(
    onSaved: () -> Unit,
    navigateToLogin: () -> Unit
): @Composable (NavBackStackEntry) -> Unit = {
    ShiftPrefRoute(
        onSaved = onSaved,
        navigateToLogin = navigateToLogin
    )
    TrackScreen("screen_shift_pref")
}
