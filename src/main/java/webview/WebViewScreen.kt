/*
 * Shows a web page inside the app's ScreenWrapper, with back presses first walking the page
 * history before leaving the screen. WebViewContent keeps remembered state holders that it hands
 * to the WebView's client and download listener. Each holder acts as a one-shot signal: when
 * composition finds it set, it opens an intent, dials, enqueues a download or shows a toast, and
 * then clears it. A broadcast receiver registered for the screen's lifetime flips the
 * download-complete flag the same way.
 */
package webview

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebView
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import app.permission.PermissionHelper
import app.ui.components.ScreenWrapper
import app.ui.components.ScreenWrapperData
import app.uimodel.ToolbarData
import com.dorvano.designsystem.util.BackHandler
import com.dorvano.hr.R
import com.dorvano.hr.webview.File
import com.dorvano.hr.webview.ui.WebViewViewModel
import kotlin.jvm.internal.Ref

/**
 * Loading, error and redirect flows come from the view model. The content stores the created
 * WebView in a Ref so the back handler can reach it without causing recomposition.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewScreen(
    viewModel: WebViewViewModel = hiltViewModel(),
    url: String,
    navigateToLogin: () -> Unit,
    navigateUp: () -> Unit,
    onBackPress: () -> Unit
) {
    val screenWrapperData = ScreenWrapperData(
        toolbarData = ToolbarData(
            showBackIcon = true,
            toolbarLeftIconClick = onBackPress,
        ),
        loadingFlow = viewModel.loadingState,
        errorDialogFlow = viewModel.resultState,
        redirectionFlow = viewModel.redirect,
        navigateToLogin = navigateToLogin,
        content = {
            val webViewRef = remember { Ref.ObjectRef<WebView?>() }

            WebViewContent(
                url = url,
                permissionHelper = viewModel.permissionHelper,
                onWebViewCreated = { webViewRef.element = it }
            )

            BackHandler {
                // When no WebView exists yet the check is false, so back goes straight to
                // navigateUp. Otherwise the view is hidden before leaving once its history is
                // empty.
                if (webViewRef.element?.canGoBack() == true) {
                    webViewRef.element?.goBack()
                } else {
                    webViewRef.element?.visibility = View.GONE
                    navigateUp.invoke()
                }
            }
        }
    )
    ScreenWrapper(screenWrapperData = screenWrapperData)
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewContent(
    url: String,
    permissionHelper: PermissionHelper,
    onWebViewCreated: (WebView) -> Unit
) {
    // Each holder carries one pending event into composition. For example, a Uri placed in viewUri
    // makes the next composition call openViewUri once and reset the holder to null.
    val viewUri = remember { mutableStateOf<Uri?>(null) }
    val browserUri = remember { mutableStateOf<Uri?>(null) }
    val phoneUri = remember { mutableStateOf<Uri?>(null) }
    val writeStoragePermissionRequested = remember { mutableStateOf(false) }
    val isDownloadComplete = remember { mutableStateOf(false) }
    val file = remember { mutableStateOf<File?>(null) }
    val context = LocalContext.current
    // One download-complete receiver while the screen shows (the system's download app sends it,
    // hence exported).
    DisposableEffect(context) {
        // The receiver only sets the flag, and the next composition shows the toast and resets it.
        // The filter has no download-id check, so any download-complete broadcast sets it.
        val onComplete: (isComplete: Boolean) -> Unit = { isDownloadComplete.value = it }
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                onComplete.invoke(true)
            }
        }
        ContextCompat.registerReceiver(context, receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED)
        // Disposal runs when the screen leaves or the context key changes, so at most one receiver
        // stays registered per context.
        onDispose { context.unregisterReceiver(receiver) }
    }
    // The File set by the download listener starts one DownloadManager request. Clearing it
    // afterwards keeps later recompositions from enqueuing the same file again.
    file.value?.let { f ->
        downloadFile(
            context,
            f.url,
            f.contentDisposition,
            f.mimeType
        ) {
            isDownloadComplete.value = it
        }
        file.value = null
    }
    // The flag is reset right after the toast, so a denial shows one message per denial.
    if (writeStoragePermissionRequested.value) {
        Toast.makeText(
            context,
            stringResource(R.string.write_storage_permission),
            Toast.LENGTH_SHORT
        ).show()
        writeStoragePermissionRequested.value = false
    }
    if (isDownloadComplete.value) {
        Toast.makeText(
            context,
            stringResource(R.string.downloading_complete),
            Toast.LENGTH_SHORT
        ).show()
        isDownloadComplete.value = false
    }
    viewUri.value?.let {
        openViewUri(context, it)
        viewUri.value = null
    }
    browserUri.value?.let {
        openBrowserUri(context, it)
        browserUri.value = null
    }
    phoneUri.value?.let {
        dialPhone(context, it)
        phoneUri.value = null
    }

    // The factory runs once per view creation, so settings, the client, the listener and loadUrl
    // apply only then. A later change of url does not reload the page.
    AndroidView(
        factory = {
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.loadsImagesAutomatically = true
                settings.setSupportZoom(true)

                // The client receives the three Uri holders that the blocks above read and clear.
                webViewClient = LinkInterceptingWebViewClient(
                    viewUri = viewUri,
                    browserUri = browserUri,
                    phoneUri = phoneUri
                )

                // The listener receives the permission flag holder and the File holder that
                // composition consumes above.
                setDownloadListener(
                    WebViewDownloadListener(
                        permissionHelper = permissionHelper,
                        onPermissionDenied = StoragePermissionDeniedAction(writeStoragePermissionRequested),
                        onDownload = StartDownloadAction(file)
                    )
                )

                loadUrl(url)
                // The view is reported after loadUrl, which hands WebViewScreen the reference its
                // back handler uses.
                onWebViewCreated.invoke(this)
            }
        }
    )

}

/**
 * One guessed name, taken from the URL, Content-Disposition and MIME type, serves as the
 * notification title and as the file name in the public Downloads folder. If the download service
 * is missing, nothing is enqueued, but the toast still shows.
 */
@Composable
fun downloadFile(
    context: Context,
    url: String,
    contentDisposition: String,
    mimeType: String,
    onComplete: (isComplete: Boolean) -> Unit
) {
    val request = DownloadManager.Request(url.toUri())
    request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType))
    request.setDescription(stringResource(R.string.downloading_file))
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
    request.setDestinationInExternalPublicDir(
        Environment.DIRECTORY_DOWNLOADS,
        URLUtil.guessFileName(url, contentDisposition, mimeType)
    )
    val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
    downloadManager?.enqueue(request)
    Toast.makeText(
        context,
        stringResource(R.string.downloading_file),
        Toast.LENGTH_SHORT
    ).show()

}

@Composable
fun dialPhone(context: Context, uri: Uri) {
    // ACTION_DIAL opens the dialer with the number filled in rather than placing a call. When no
    // activity resolves the intent, a toast replaces startActivity.
    val intent = Intent(Intent.ACTION_DIAL, uri)
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)
    } else {
        Toast.makeText(
            context,
            stringResource(R.string.app_not_found),
            Toast.LENGTH_SHORT
        ).show()
    }
}

@Composable
fun openViewUri(context: Context, uri: Uri) {
    // This follows the same resolve-then-start pattern as dialPhone, using ACTION_VIEW.
    val intent = Intent(Intent.ACTION_VIEW, uri)
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)
    } else {
        Toast.makeText(
            context,
            stringResource(R.string.app_not_found),
            Toast.LENGTH_SHORT
        ).show()
    }
}

@Composable
fun openBrowserUri(context: Context, uri: Uri) {
    // This uses the same ACTION_VIEW resolve check as openViewUri.
    val intent = Intent(Intent.ACTION_VIEW, uri)
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)
    } else {
        Toast.makeText(
            context,
            stringResource(R.string.app_not_found),
            Toast.LENGTH_SHORT
        ).show()
    }
}

/**
 * Schemes are matched by case-sensitive string prefix in the order mailto, whatsapp, tel. For
 * example, "tel:123" runs onTel and returns true, while "TEL:123" matches nothing and returns
 * false without calling any callback.
 */
fun handleUri(
    uri: Uri,
    onMailto: (Uri) -> Unit,
    onWhatsapp: (Uri) -> Unit,
    onTel: (Uri) -> Unit
): Boolean {
    val uriString = uri.toString()
    return when {
        uriString.startsWith("mailto:") -> {
            onMailto.invoke(uri)
            true
        }

        uriString.startsWith("whatsapp:") -> {
            onWhatsapp.invoke(uri)
            true
        }

        uriString.startsWith("tel:") -> {
            onTel.invoke(uri)
            true
        }

        else -> false
    }
}
