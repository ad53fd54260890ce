/*
 * Checks a runtime permission and reports the result through callbacks. It only checks and does
 * not ask the user.
 */
package app.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Runtime permission checks the screens run before an action. */
class PermissionHelper(private val context: Context) {
    /** Runs [onGranted] when the app may read shared storage, else [onDenied]. */
    fun requestStoragePermission(onDenied: () -> Unit, onGranted: () -> Unit) {
        // Exactly one callback runs, synchronously on the caller's thread. A permission that was
        // refused and one never asked for both lead to onDenied.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            onGranted()
        } else {
            onDenied()
        }
    }
}
