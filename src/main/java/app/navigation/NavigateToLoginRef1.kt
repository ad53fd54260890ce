/*
 * Callback that, when invoked, sends the given controller to the login destination.
 */
package app.navigation

import androidx.navigation.NavHostController
import app.navigation.login.navigateToLogin

class NavigateToLoginRef1(private val navController: NavHostController): () -> Unit {
    override fun invoke() {
        navController.navigateToLogin()
    }
}
