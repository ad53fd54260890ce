/*
 * Wraps back navigation as a () -> Unit, so screens that take plain callbacks can trigger a pop
 * without seeing the controller.
 */
package app.navigation

import androidx.navigation.NavHostController

/**
 * Back callback. The Boolean from popBackStack, false when nothing was popped, is dropped.
 */
class PopBackStackCallback(private val navController: NavHostController): () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
