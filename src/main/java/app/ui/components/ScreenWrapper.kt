/*
 * Lays out a screen's optional toolbar and content, then overlays a blocking loader and an error
 * popup driven by the loading, error and redirection flows in ScreenWrapperData. A non-null error
 * makes the popup visible, and each button or dismiss handler hides it again locally. While
 * offline, a plain error dialog is shown instead of the server message. A login redirect calls
 * navigateToLogin.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.dorvano.hr.R
import components.showBlockingLoader
import common.ErrorState
import app.base2.RedirectTarget
import app.providers.DataProviders.LocalNetworkMonitor
import app.theme.ColorPalette

@Composable
fun ScreenWrapper(screenWrapperData: ScreenWrapperData
) {
	// pop up data
	val isErrorPopupVisible = remember { mutableStateOf(false) }
	val loadingState: State<Boolean?> = screenWrapperData.loadingFlow.collectAsStateWithLifecycle()
	val errorState: State<ErrorState?> = screenWrapperData.errorDialogFlow.collectAsStateWithLifecycle()

	val redirectionState: State<RedirectTarget?> = screenWrapperData.redirectionFlow.collectAsStateWithLifecycle()
	// Starts as true until the monitor emits, so an error that arrives first is shown with its own
	// message rather than as the offline dialog.
	val isCurrentScreenOnline: State<Boolean> = LocalNetworkMonitor.current
		.isOnline
		.collectAsStateWithLifecycle(
			initialValue = true,
			minActiveState = Lifecycle.State.STARTED
		)

	// Runs only when the error value changes, so a null error hides the popup and a different
	// error shows it again.
	LaunchedEffect(errorState.value) {
		isErrorPopupVisible.value = errorState.value != null
	}
	LaunchedEffect(redirectionState.value) {
		// Any other target is ignored here, and repeating the same target does not navigate again.
		if (redirectionState.value == RedirectTarget.REDIRECT_LOGIN) {
			screenWrapperData.navigateToLogin.invoke()
		}
	}

	Box(
		modifier = Modifier
			.fillMaxSize()
			.background(color = ColorPalette._50.color)
	) {
		Column {
			screenWrapperData.toolbarData?.let {
				showToolbar(toolbarData = it)
			}
			screenWrapperData.content.invoke()
		}
		//Loader
		if (loadingState.value == true) {
			showBlockingLoader()
		}
		//Popup
		errorState.value?.let {
			// Offline errors ignore the server message. A redirect (retry) adds a try-again
			// action.
			if (!isCurrentScreenOnline.value) {
				// Without a redirect, the dialog can only be closed. With one, the try-again
				// button runs the redirect.
				if (it.redirect == null) {
					showErrorDialog(
						isVisible = isErrorPopupVisible.value,
						onClick = { isErrorPopupVisible.value = false }
					)
				} else {
					showErrorDialog(
						isVisible = isErrorPopupVisible.value,
						onClick = { isErrorPopupVisible.value = false },
						actionText = stringResource(id = R.string.try_again),
						action = it.redirect
					)
				}
			} else {
				// The message falls back in order: with errorMessage null and message "Timeout",
				// "Timeout" is shown, and with both null the generic_error string is shown.
				val message = it.errorMessage?.message ?: it.message ?: stringResource(id = R.string.generic_error)
				// An errorMessage supplies the button texts and cancelability, and its positive
				// button also calls onPopupPositiveClick. Without one, only the message and the
				// dismiss handler are passed.
				val popupItem = it.errorMessage?.let { ui ->
					PopupUIModel(
						message = message,
						positiveButtonText = ui.positiveButtonText,
						negativeButtonText = ui.negativeButtonText,
						isCancelable = ui.isCancelable,
						negativeListener = { isErrorPopupVisible.value = false },
						positiveListener = {
							isErrorPopupVisible.value = false
							screenWrapperData.onPopupPositiveClick()
						},
						onDismiss = {
							isErrorPopupVisible.value = false
							screenWrapperData.onPopupDismiss()
						}
					)
				} ?: PopupUIModel(
					message = message,
					onDismiss = {
						isErrorPopupVisible.value = false
						screenWrapperData.onPopupDismiss()
					}
				)
				showPopup(
					isVisible = isErrorPopupVisible.value,
					popupItem = popupItem
				)
			}
		}
	}
}
