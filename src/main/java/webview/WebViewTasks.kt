/*
 * Adapts WebView callbacks to Compose: link clicks and downloads only write into MutableState
 * holders owned by the screen, which observes them and does the launching. Downloads first pass
 * the API level check and, on older devices, the storage permission request.
 */
package webview

import android.net.Uri
import android.os.Build
import android.webkit.DownloadListener
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import app.permission.PermissionHelper
import com.dorvano.hr.webview.File

/** Opens mailto: links in a mail app, whatsapp: links as a plain view and tel: links in the dialer; the page loads the rest. */
class LinkInterceptingWebViewClient(
    private val viewUri: MutableState<Uri?>,
    private val browserUri: MutableState<Uri?>,
    private val phoneUri: MutableState<Uri?>,
) : WebViewClient() {
    /**
     * Returns whatever handleUri decides; a null request or url gives false, which leaves the load
     * to the WebView.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        request?.url?.let { uri ->
            handleUri(uri, onMailto = { viewUri.value = it }, onWhatsapp = { browserUri.value = it }, onTel = { phoneUri.value = it })
        } ?: false
}

/**
 * A download starts once storage may be written (before Android 10 the storage permission decides;
 * from 10 on, Downloads needs none); otherwise the screen says why not.
 */
class WebViewDownloadListener(
    private val permissionHelper: PermissionHelper,
    private val onPermissionDenied: StoragePermissionDeniedAction,
    private val onDownload: StartDownloadAction,
) : DownloadListener {
    override fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String, mimeType: String, contentLength: Long) {
        // One lambda serves both paths: it runs at once, or later as the permission's onGranted.
        val download = { onDownload(File(url, contentDisposition, mimeType)) }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) download()
        else permissionHelper.requestStoragePermission(onDenied = onPermissionDenied, onGranted = download)
    }
}

/** Permission refused: raises the flag that shows the storage-permission toast. */
class StoragePermissionDeniedAction(private val writeStoragePermissionRequested: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Set on each refusal; nothing here resets it to false.
        writeStoragePermissionRequested.value = true
    }
}

/** Permission given: hands the file to the screen, which enqueues the download. */
class StartDownloadAction(private val file: MutableState<File?>) : (File) -> Unit {
    override fun invoke(download: File) {
        // Each download replaces the previous File, so one the screen hasn't read yet is
        // overwritten.
        file.value = download
    }
}
