/*
 * When invoked, starts the given launcher with a PDF type and a wildcard image type, and the
 * launcher's result is a list of URIs.
 */
package app.docref

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

class DocumentPickerAction(val launcher: ManagedActivityResultLauncher<Array<String>, List<Uri>>) : () -> Unit {
    override fun invoke() {
        val mimeTypes = arrayOf("application/pdf", "image/*")
        launcher.launch(mimeTypes)
    }
}
