package app.ui.login

import androidx.compose.runtime.Composable

import com.dorvano.gtauth.login.ui.model.LoginViewModel

import app.ui.role.RoleSelectRoute

import androidx.compose.material.ModalBottomSheetState

class LoginSheetHost(
    private val viewModel: LoginViewModel
) {
    @Composable
    operator fun invoke(sheetState: ModalBottomSheetState) {
        // The view model and sheet state are passed through unchanged.
        RoleSelectRoute(viewModel, sheetState)
    }
}
