/*
 * Navigates to the same "login_route" that addLoginRoute registers.
 */
package app.navigation.login

import androidx.navigation.NavController
import androidx.navigation.navOptions

fun NavController.navigateToLogin() {
    navigate("login_route", navOptions { popUpTo(0) })
}
