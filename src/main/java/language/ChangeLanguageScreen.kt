package language

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.NavigateToLoginRef3
import app.navigation.PopBackStackRef1
import com.dorvano.designsystem.util.TrackScreen
import com.dorvano.gtprofile.changelanguage.ui.ChangeLanguageRoute

/**
 * backStackEntry is unused; the route receives only the two navigation callbacks.
 */
class ChangeLanguageScreen(
    val onSave: PopBackStackRef1,
    val onBack: NavigateToLoginRef3,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        ChangeLanguageRoute(
            onBackPress = onSave,
            navigateToLogin = onBack
        )

        // Tracked under a fixed name, whatever the entry carries.
        TrackScreen(screenName = "screen_change_language")
    }
}
