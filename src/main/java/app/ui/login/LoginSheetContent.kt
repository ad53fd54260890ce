/*
 * Draws the login sheet from the current LoginViewState. Field errors and the loading flag feed
 * LoginContent, and the terms link and login button are wired to action objects. Navigation and
 * dialog flags go, with the sheet state, to HandleEvents. The state is read through uiState.value,
 * so this content recomposes whenever that State changes.
 */
package app.ui.login

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.dorvano.gtauth.login.ui.model.LoginViewModel

import app.locale.Logger
import app.login.LoginViewState
import app.base2.LoadState

@OptIn(ExperimentalMaterialApi::class)
class LoginSheetContent(
    private val modifier: Modifier,
    private val onRoute: (String) -> Unit,
    private val onDismiss: () -> Unit,
    private val uiState: State<LoginViewState>,
    private val viewModel: LoginViewModel,
    private val analytics: Logger
) {

    @Composable
    operator fun invoke(sheetState: ModalBottomSheetState) {
        // Keyed on onRoute, so the action is rebuilt only when that callback instance
        // changes.
        val onTermsLinkClick = remember(onRoute) { OpenTermsAction(onRoute) }
        // LoginSubmitHandler is built anew on every composition, unlike the remembered terms
        // action. isLoading is true only for LoadState.LOADING.
        LoginContent(
            usernameError = uiState.value.usernameError,
            passwordError = uiState.value.passwordError,
            isLoading = uiState.value.loadState == LoadState.LOADING,
            modifier = modifier,
            onTermsConditionsClicked = onTermsLinkClick,
            onLoginClicked = LoginSubmitHandler(viewModel = viewModel, analytics = analytics)
        )
        // Each dialog flag passes through consume(). A null authenticateUIData, or a null result
        // from consume(), becomes false.
        HandleEvents(
            uiState.value.navigateToHome,
            onDismiss,
            uiState.value.authenticateUIData?.showRolePickerDialog?.consume() ?: false,
            uiState.value.authenticateUIData?.showNotAuthorisedDialog?.consume() ?: false,
            uiState.value.showForceUpdateDialog.consume() ?: false,
            sheetState
        )
    }
}
