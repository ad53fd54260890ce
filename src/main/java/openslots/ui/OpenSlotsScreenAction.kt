package openslots.ui

import androidx.compose.runtime.Composable
import app.openslots.OpenSlotsScreen
import com.dorvano.designsystem.util.TrackScreen
import androidx.navigation.NavBackStackEntry

/**
 * The NavBackStackEntry argument is ignored; the screen and tracking depend only on the two callbacks.
 */
fun OpenSlotsScreenAction(
    navigateToLogin: () -> Unit,
    onBackPressed: () -> Unit,
): @Composable (NavBackStackEntry) -> Unit = {
    OpenSlotsScreen(
        navigateToLogin = navigateToLogin,
        onBackPressedAction = onBackPressed
    )
    TrackScreen("screen_open_slots")
}
