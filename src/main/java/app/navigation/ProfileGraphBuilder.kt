/*
 * Adds the change-language destination to a navigation graph. Its route pattern matches the one
 * ChangeLanguageHandler builds, so the encoded query value fills the languages argument.
 */
package app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import language.ChangeLanguageScreen
import language.LanguageNavArgument

class ProfileGraphBuilder(private val navController: NavHostController): (NavGraphBuilder) -> Unit {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // These are built once per graph build and shared by every recomposition of the screen.
        val onBack = PopBackStackCallback(navController)
        val onLogin = NavigateToLoginCallback(navController)

        navGraphBuilder.composable(
            route = "changeLanguage?languages={languages}",
            arguments = listOf(navArgument("languages", LanguageNavArgument))
        ) {
            ChangeLanguageScreen(onBack, onLogin)(it)
        }
    }
}
