package openslots.ui

import androidx.compose.runtime.Composable
import app.openslots.OpenSlotsScreen
import com.dorvano.designsystem.util.TrackScreen
import androidx.navigation.NavBackStackEntry

/**
 * The NavBackStackEntry argument is ignored; the screen and tracking depend only on the two callbacks.
 */
fun OpenSlotsScreenAction(
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
): @Composable (NavBackStackEntry) -> Unit = {
    OpenSlotsScreen(
        navigateToLogin = onPrimary,
        onBackPressedAction = onSecondary
    )
    TrackScreen("screen_open_slots")
}
