/*
 * Callback that pops the current destination off the controller's back stack.
 */
package app.navigation

import androidx.navigation.NavHostController

class PopBackStackRef3(private val navController: NavHostController): () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
