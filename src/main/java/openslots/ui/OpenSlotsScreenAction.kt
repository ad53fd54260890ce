package openslots.ui

import androidx.compose.runtime.Composable
import app.openslots.OpenSlotsScreen
import com.dorvano.designsystem.util.TrackScreen
import j4.h_2

/**
 * The h_2 argument is ignored; the screen and tracking depend only on the two callbacks.
 */
fun OpenSlotsScreenAction(
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
): @Composable (h_2) -> Unit = {
    OpenSlotsScreen(
        navigateToLogin = onPrimary,
        onBackPressedAction = onSecondary
    )
    TrackScreen("screen_open_slots")
}
