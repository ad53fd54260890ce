/*
 * Wraps navigation to the login route as a () -> Unit, so a screen can take it as a plain callback
 * without knowing about the nav controller.
 */
package app.navigation

import androidx.navigation.NavHostController
import app.navigation.login.navigateToLogin

/**
 * Login callback passed to ChangeLanguageScreen by ProfileGraphBuilder.
 */
class NavigateToLoginCallback(private val navController: NavHostController): () -> Unit {
    override fun invoke() {
        navController.navigateToLogin()
    }
}
