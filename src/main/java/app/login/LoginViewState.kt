package app.login

import app.base2.LoadState
import app.base2.MviState
import app.event.Event2

data class LoginViewState(
    val usernameError: String?,
    val passwordError: String?,
    val loadState: LoadState,
    val authenticateUIData: LoginUIModel?,
    val navigateToHome: Event2<LoginNavigation>?,
    val showForceUpdateDialog: Event2<Boolean>,
) : MviState {
    companion object {
        /**
         * Starting state: idle, no field errors, no pending navigation; showForceUpdateDialog
         * needs a value because its type forbids null.
         */
        val INITIAL = LoginViewState(
            usernameError = null,
            passwordError = null,
            loadState = LoadState.IDLE,
            authenticateUIData = null,
            navigateToHome = null,
            showForceUpdateDialog = Event2(false) // Initial value
        )
    }
}
