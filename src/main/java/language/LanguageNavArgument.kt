/*
 * Sets a navigation argument's type to the language-array NavType defined in ProfileLanguageArgs.
 */
package language

import androidx.navigation.NavArgumentBuilder

object LanguageNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder): Unit = with(navArgument) {
        type = ProfileLanguageArgs.languagesType
    }
}
