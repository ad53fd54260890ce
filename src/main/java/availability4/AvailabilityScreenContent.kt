package availability4

import androidx.compose.runtime.Composable
import com.dorvano.designsystem.util.TrackScreen
import com.dorvano.gtavailability.availability.ui.ShiftPrefRoute
import j4.h_2

/**
 * The h_2 argument is ignored; screen tracking runs alongside the route.
 */
fun AvailabilityScreenContent(
    onRetry: () -> Unit,
    onDismiss: () -> Unit
): @Composable (h_2) -> Unit = {
    ShiftPrefRoute(
        onSaved = onRetry,
        onBack = onDismiss
    )
    TrackScreen("screen_shift_pref")
}
