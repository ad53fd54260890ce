/*
 * Navigation destination body that shows the change-language route with its back and login
 * callbacks, then reports the screen under a fixed tracking name.
 */
package language

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.NavigateToLoginCallback
import app.navigation.PopBackStackCallback
import com.dorvano.designsystem.util.TrackScreen
import com.dorvano.gtprofile.changelanguage.ui.ChangeLanguageRoute

class ChangeLanguageScreen(
    val onBackPress: PopBackStackCallback,
    val navigateToLogin: NavigateToLoginCallback,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // Both callbacks are passed through unchanged, and the class holds no state of its own.
        ChangeLanguageRoute(
            onBackPress = onBackPress,
            navigateToLogin = navigateToLogin
        )

        TrackScreen(screenName = "screen_change_language")
    }
}
