/*
 * The login screen's state as an MviState, holding field errors, load state, token UI data, and
 * one-shot Event values for navigation and the force-update dialog.
 */
package app.login

import app.base2.LoadState
import app.base2.MviState
import app.event.Event

data class LoginViewState(
    val usernameError: String?,
    val passwordError: String?,
    val loadState: LoadState,
    val authenticateUIData: LoginUIModel?,
    val navigateToHome: Event<LoginNavigation>?,
    val showForceUpdateDialog: Event<Boolean>,
) : MviState {
    companion object {
        /**
         * The starting state has no errors, an IDLE load state, no navigation, and the dialog flag
         * false.
         */
        val INITIAL = LoginViewState(
            usernameError = null,
            passwordError = null,
            loadState = LoadState.IDLE,
            authenticateUIData = null,
            navigateToHome = null,
            showForceUpdateDialog = Event(false) // Initial value
        )
    }
}
