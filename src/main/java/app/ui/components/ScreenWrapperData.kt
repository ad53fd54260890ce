package app.ui.components

import androidx.compose.runtime.Composable
import app.base2.RedirectTarget
import app.uimodel.ToolbarData
import common.ErrorState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * What ScreenWrapper frames: the toolbar, the screen's loading, error and redirect flows (a
 * BaseViewModel's loadingState, resultState and redirect), what the error popup's buttons and a
 * login redirect do, and the content.
 */
class ScreenWrapperData(
    val toolbarData: ToolbarData? = null,
    val loadingFlow: StateFlow<Boolean?> = MutableStateFlow(null),
    val errorDialogFlow: StateFlow<ErrorState?> = MutableStateFlow(null),
    val redirectionFlow: StateFlow<RedirectTarget?> = MutableStateFlow(null),
    val onPopupPositiveClick: () -> Unit = {},
    val onPopupDismiss: () -> Unit = {},
    val navigateToLogin: () -> Unit = {},
    val content: @Composable () -> Unit,
)
