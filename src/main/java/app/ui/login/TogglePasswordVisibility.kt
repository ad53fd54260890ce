/*
 * Flips the Boolean in the given state on each call, so two calls restore it.
 */
package app.ui.login

import androidx.compose.runtime.MutableState

class TogglePasswordVisibility(
    private val visibilityState: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        visibilityState.value = !visibilityState.value
    }
}
