/*
 * The splash screen shows the logo with a loader, the forced-update dialog and the notification
 * permission flow, all inside ScreenWrapper for loading, error and redirect handling. Each resume
 * sets askPermission, which composes NotificationPermissionGate. Its three answers map onto the
 * ViewModel actions for proceeding, the usage dialog and the not-granted warning. Navigation flags
 * in SplashState become one-shot effects, and a FORCE_RESTART answer restarts the activity from
 * its own intent.
 */
package com.dorvano.hr.splash.ui

import android.Manifest
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.dorvano.designsystem.util.OnLifecycleEvent
import com.dorvano.designsystem.util.RequestPermission
import com.dorvano.hr.R
import components.ImageLoader
import app.ui.components.PopupUIModel
import app.ui.components.ScreenWrapper
import app.ui.components.ScreenWrapperData
import components.showLoader
import app.ui.components.showPopup
import extensions.findActivity
import icons.IconSpec
import app.base2.LoadState
import app.login.LoginNavigation
import theme.SurfaceRole
import app.ui.theme.BrandPalette
import app.ui.login.UpdateDialog

/**
 * Wires view-model state to navigation. These navigation callbacks run once, from an effect, when
 * their triggering state is set, not again on each recomposition while it holds.
 */
@Composable
fun SplashScreen(
    model: SplashViewModel = hiltViewModel(),
    navigateToLogin: () -> Unit,
    navigateToHome: () -> Unit,
    showSnackBar: (String, SnackbarDuration) -> Unit
) {
    // collectAsState recomposes on every new state, which is why the navigation below sits inside
    // effects.
    val state by model.state.collectAsState()
    val activity = LocalContext.current.findActivity()

    //is called when lifecycle state changed
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) model.sendIntent(SplashMviIntent.AskPermission(true))
    }

    if (state.navigateToLogin) {
        // The effect stays in the composition while the flag holds, so navigation fires once. If
        // the flag turns false and then true again, it fires again.
        LaunchedEffect(Unit) { navigateToLogin() }
    }

    // A null value means no login decision has been made yet, so nothing happens.
    state.navigateToHome?.let {
        when (it) {
            LoginNavigation.FORCE_RESTART -> LaunchedEffect(Unit) {
                // Recreate the activity from its own launch intent
                activity.finish()
                activity.startActivity(activity.intent)
            }
            LoginNavigation.DIRECT -> {
                // Same one-shot pattern as the login branch, keyed on Unit.
                LaunchedEffect(Unit) { navigateToHome() }
            }
        }
    }

    // Both the positive and cancel buttons finish the activity, so either choice on an error
    // dialog closes the splash screen.
    ScreenWrapper(
        ScreenWrapperData(
            loadingFlow = model.loadingState,
            errorDialogFlow = model.resultState,
            redirectionFlow = model.redirect,
            onPopupPositiveClick = { activity.finish() },
            onPopupDismiss = { activity.finish() },
            navigateToLogin = navigateToLogin,
            content = {
                SplashContent(
                    state = state,
                    onProceed = ProceedAction(model),
                    onPermissionDenied = ShowNotGrantedDialogAction(model),
                    onShowRationale = ShowRationalDialogAction(model),
                    showSnackBar = showSnackBar
                )
            }
        ))
}

/**
 * Full-screen logo centred on the brand base colour, with an optional loader beneath it.
 */
@Composable
fun LogoScreen(showLoader: Boolean) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BrandPalette.Base.color),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ImageLoader(
            iconSpec = IconSpec.FromDrawable(R.drawable.ic_logo),
            iconSize = R.dimen.size_xxxlarge,
            showIconShadowBorder = false
        )
        if (showLoader) showLoader(color = SurfaceRole.Base.color)
    }
}

/**
 * Holds no state of its own: everything is read from SplashState, and every decision goes back
 * through the callbacks.
 */
@Composable
fun SplashContent(
    state: SplashState,
    onProceed: () -> Unit,
    onPermissionDenied: () -> Unit,
    onShowRationale: (Boolean) -> Unit,
    showSnackBar: (String, SnackbarDuration) -> Unit
) {
    // The loader appears only in the LOADING state; the logo stays in every state.
    LogoScreen(state.loadState == LoadState.LOADING)
    // Gets the flag on every composition and leaves showing or hiding to UpdateDialog.
    UpdateDialog(state.showForceUpdateDialog)
    // askPermission is sent as true on every ON_RESUME, so the gate runs again after the user
    // returns from settings.
    if (state.askPermission) {
        // Granting proceeds. A first denial opens the usage dialog, and a final denial leads to
        // the not-granted snackbar.
        NotificationPermissionGate(
            onGranted = onProceed,
            onRationale = { onShowRationale(true) },
            onDenied = onPermissionDenied
        )
    }

    // Both choices in the dialog end in onProceed, so the usage dialog never blocks the start.
    NotificationUsageDialog(
        visible = state.showRationalDialog,
        onDismiss = onProceed
    )

    // The warning is shown and then the flow proceeds anyway, so a denial never blocks the user.
    if (state.showNotGrantedDialog) {
        showSnackBar(
            stringResource(R.string.notification_permission_warning),
            SnackbarDuration.Long
        )
        onProceed()
    }
}

/**
 * Wraps RequestPermission for POST_NOTIFICATIONS and maps its three outcomes onto the splash
 * callbacks.
 */
@Composable
fun NotificationPermissionGate(
    onGranted: () -> Unit,
    onRationale: () -> Unit,
    onDenied: () -> Unit,
) {
    // POST_NOTIFICATIONS is a runtime permission only from API 33. Older versions hold it without
    // asking, so they proceed at once.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        RequestPermission(
            permission = Manifest.permission.POST_NOTIFICATIONS,
            onPermissionDenied = onDenied,
            onPermissionGranted = onGranted,
            onPermissionDeniedOnce = onRationale
        )
    } else {
        onGranted()
    }
}

/**
 * A popup explaining why notifications are used. Its action opens the app's notification settings,
 * and its cancel only dismisses.
 */
@Composable
fun NotificationUsageDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
) {
    // Read during composition, because the click lambda below is not composable and cannot call
    // LocalContext or stringResource.
    val context = LocalContext.current
    val message = stringResource(R.string.notification_usage)
    val positive = stringResource(R.string.ok)
    val negative = stringResource(R.string.cancel)

    // Per-app notification settings exist only from API 26. On older versions this only dismisses.
    // Both buttons end in onDismiss, so either one proceeds.
    val openSettings = {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // NEW_TASK lets the launch work even when the context is not an Activity.
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName ?: "")
            context.startActivity(intent)
        }
        onDismiss()
    }

    // Built on every composition. Whether it appears depends only on visible.
    showPopup(
        isVisible = visible,
        popupItem = PopupUIModel(
            title = message,
            positive = positive,
            negative = negative,
            cancelListener = onDismiss,
            actionListener = openSettings
        )
    )
}
