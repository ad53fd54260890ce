/*
 * Holds a LoginViewModel and keeps no other state. When called with a bottom sheet state, it
 * renders RoleSelectRoute with both.
 */
package app.ui.login

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable

import com.dorvano.gtauth.login.ui.model.LoginViewModel

import roleselect.RoleSelectRoute

@OptIn(ExperimentalMaterialApi::class)
class LoginSheetHost(
    private val viewModel: LoginViewModel
) {
    @Composable
    operator fun invoke(sheetState: ModalBottomSheetState) {
        RoleSelectRoute(viewModel, sheetState)
    }
}
