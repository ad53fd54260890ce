package app.ui.components

import android.view.Window
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.dorvano.hr.R
import kotlinx.coroutines.Job
import theme.AppColor
@Composable
fun PopupDialog(isCancelable: Boolean, popupUIModel: PopupUIModel) {
    // Nothing is composed when isCancelable is false. popupUIModel.isCancelable separately decides
    // whether back press and outside taps can dismiss.
    if (isCancelable) {
        PopupDialogWindow(popupUIModel = popupUIModel)
    }
}

@Composable
fun PopupDialogWindow(popupUIModel: PopupUIModel) {
    Box(modifier = Modifier.fillMaxSize().background(AppColor.MODAL.color)) {
        // Back press and outside taps call cancelListener only when the model is cancelable. A
        // null listener makes them no-ops.
        Dialog(
            onDismissRequest = { popupUIModel.cancelListener?.invoke() },
            properties = DialogProperties(
                dismissOnBackPress = popupUIModel.isCancelable,
                dismissOnClickOutside = popupUIModel.isCancelable
            )
        ) {
            // The dimmed backdrop is drawn by the surrounding Box, so the window's own dim is turned off
            val dialogWindowProvider = LocalView.current.parent as DialogWindowProvider
            val dialogWindow: Window = dialogWindowProvider.window
            dialogWindow.setDimAmount(0f)
            RoundedCard(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                contentPadding = R.dimen.spacing_medium
            ) {
                InfoCardContent(popupUIModel)(this)
            }
        }
    }
}

@Composable
fun ErrorNoInternetPopupDialog(
    isCancelable: Boolean,
    hideDialog: () -> Unit,
    actionText: String? = null,
    retryAction: (() -> Job)? = null,
) {
    // The retry button text is set only when actionText is non-null. Its listener runs
    // retryAction before hiding the dialog, while cancel only hides it.
    val popupUIModel = PopupUIModel(
        message = stringResource(R.string.internet_connection_warning),
        positiveButtonText = actionText?.let { stringResource(R.string.try_again) },
        cancelListener = {
            hideDialog.invoke()
        },
        positiveListener = {
            retryAction?.invoke()
            hideDialog.invoke()
        }
    )
    PopupDialog(isCancelable, popupUIModel = popupUIModel)
}

/**
 * Shows popupItem while isVisible.
 */
@Composable
fun showPopup(isVisible: Boolean, popupItem: PopupUIModel) {
    PopupDialog(isVisible, popupItem)
}

/**
 * The offline popup while isVisible: onClick hides it; with an action, a button titled actionText
 * runs the action and hides it.
 */
@Composable
fun showErrorDialog(
    isVisible: Boolean,
    onClick: () -> Unit,
    actionText: String? = null,
    action: (() -> Job)? = null,
) {
    ErrorNoInternetPopupDialog(isVisible, onClick, actionText, action)
}
