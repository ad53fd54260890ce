/*
 * Asks once for a single runtime permission from Compose and sorts the answer three ways: granted,
 * refused but askable again, or refused for good. A launcher registered through the activity
 * result API receives the system's answer. A keyed effect first checks whether the permission is
 * already held and launches the request only when it is not. The result callback finds the hosting
 * Activity by unwrapping the context, because the rationale check needs an Activity.
 */
package com.dorvano.designsystem.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for permission once when shown, unless it is granted already. A refusal the system would
 * explain (the user may be asked again) goes to onPermissionDeniedOnce, a final one to
 * onPermissionDenied.
 */
@Composable
fun RequestPermission(
    permission: String,
    onPermissionDenied: () -> Unit,
    onPermissionGranted: () -> Unit,
    onPermissionDeniedOnce: () -> Unit,
) {
    val context = LocalContext.current
    // The launcher is remembered across recompositions. It is launched from the effect below,
    // which runs after composition, never while composing.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        val activity = context.activity()
        when {
            granted -> onPermissionGranted()
            // Without an Activity the rationale cannot be asked for, so the refusal counts as
            // final and goes to onPermissionDenied.
            activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) -> onPermissionDeniedOnce()
            else -> onPermissionDenied()
        }
    }
    // Keyed on permission, so the check and request run again only when the permission string
    // changes or the composable leaves and re-enters composition.
    LaunchedEffect(permission) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted()
        } else {
            launcher.launch(permission)
        }
    }
}

/**
 * Walks down the base contexts of ContextWrapper until an Activity turns up. It returns null when
 * the chain ends at some other kind of context. Being tailrec, the walk compiles to a loop.
 */
private tailrec fun Context.activity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.activity()
    else -> null
}
