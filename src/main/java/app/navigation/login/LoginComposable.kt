/*
 * Registers the login screen at "login_route" and calls TrackScreen with "screen_login" whenever
 * that destination is composed.
 */
package app.navigation.login

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.ui.login.LoginScreen
import com.dorvano.designsystem.util.TrackScreen

/**
 * The route string must match the one navigateToLogin navigates to.
 */
fun NavGraphBuilder.addLoginRoute(
    onDismiss: () -> Unit,
    onRoute: (String) -> Unit,
    onBack: () -> Unit,
) = composable(
    route = "login_route"
) {
    LoginScreen(
        onRoute = onRoute,
        onDismiss = onDismiss,
        onBack = onBack,
    )

    TrackScreen(screenName = "screen_login")
}
