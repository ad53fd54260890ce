/*
 * Each test launches MainActivity on a fresh install pointed at BackendServer and taps the login
 * screen's TERMS_CONDITIONS_TEXT to reach the web route. It finds the WebView by walking the
 * activity's view tree and checks it through Robolectric shadows: the loaded URL and JavaScript
 * setting, mailto handling in its WebViewClient, back presses through its history and out to
 * login, and the download listener with its completion receiver. onTerms captures the activity
 * that pressBack uses, so pressBack works only inside onTerms steps.
 */
package webview

import android.app.Activity
import android.app.Application
import android.app.DownloadManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorvano.hr.R
import com.dorvano.hr.freshInstallAt
import com.dorvano.hr.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer

/** The terms and conditions, opened from the login screen's link in the web route's web view. */
@RunWith(RobolectricTestRunner::class)
class WebViewTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: BackendServer

    @Before
    fun freshInstallPointedAtTheStandIn() {
        server = BackendServer.start()
        app.freshInstallAt(server)
    }

    @After
    fun stopTheStandIn() = server.stop()

    @Test
    fun theTermsLinkOpensTheWebRouteOnTheTermsAddress() = onTerms { webView ->
        assertEquals(TERMS, shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
    }

    @Test
    fun aMailLinkGoesToAMailAppAndIsNotLoadedInTheView() {
        // A mail app that takes the link.
        val mailApp = ComponentName("com.example.mail", "com.example.mail.Compose")
        // Without an activity that takes ACTION_VIEW for mailto, the package manager would resolve
        // the link to nothing. This registers one and gives it a matching filter.
        shadowOf(app.packageManager).addActivityIfNotPresent(mailApp)
        shadowOf(app.packageManager).addIntentFilterForActivity(mailApp, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        onTerms { webView ->
            val mail = Uri.parse("mailto:hr@example.com")
            // This calls the client directly with a hand-built request, as a tap in the page
            // would. true means the web view must not load the URL itself.
            val keptInApp = webView.webViewClient.shouldOverrideUrlLoading(webView, request(mail))
            compose.waitForIdle()
            assertTrue(keptInApp)
            // nextStartedActivity pops the intent the screen started; its data must be the same
            // mailto URI.
            assertEquals(mail, shadowOf(app).nextStartedActivity.data)
            // The view still shows the terms, which shows the mailto link was not loaded into it.
            assertEquals(TERMS, shadowOf(webView).lastLoadedUrl)
        }
    }

    @Test
    fun backGoesBackInTheViewFirstThenReturnsToLogin() = onTerms { webView ->
        // The user followed a link inside the terms.
        shadowOf(webView).pushEntryToHistory(TERMS)
        shadowOf(webView).pushEntryToHistory("$TERMS#section-2")
        // With two history entries the view can go back, so this press must call goBack once and
        // leave the web route showing (no LOGIN_BUTTON).
        pressBack()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertTrue(compose.onAllNodesWithTag("LOGIN_BUTTON").fetchSemanticsNodes().isEmpty())
        // The screen itself handles this press and returns to login, which may take up to 10 s to
        // show.
        pressBack()
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("LOGIN_BUTTON").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aDownloadGoesToTheDownloadManagerAndItsReceiverLeavesWithTheScreen() = onTerms { webView ->
        val pdf = "https://static.vendor.example/app/terms.pdf"
        // This calls the listener the screen set on the view, as the engine would for a PDF link.
        // The arguments are URL, empty user agent, content disposition, MIME type and length.
        shadowOf(webView).downloadListener.onDownloadStart(pdf, "", "attachment; filename=terms.pdf", "application/pdf", 1024)
        compose.waitForIdle()
        // The shadow counts enqueued requests; one means the screen handed this file to
        // DownloadManager.
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        // The broadcast goes to receivers registered for download completion. Idling the main
        // looper delivers it, and the receiver's toast text is then checked.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitForIdle()
        assertEquals(app.getString(R.string.downloading_complete), ShadowToast.getTextOfLatestToast())
        // Leaving the screen unregisters its receiver.
        pressBack()
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("LOGIN_BUTTON").fetchSemanticsNodes().isNotEmpty() }
        // Once the route has been left, no registered receiver may still filter for download
        // completion.
        assertTrue(shadowOf(app).registeredReceivers.none { it.intentFilter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE) })
    }

    private lateinit var activity: Activity

    /**
     * The press goes through the dispatcher so Compose back handlers get it as they would a system
     * back.
     */
    private fun pressBack() {
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        compose.waitForIdle()
    }

    /**
     * The steps are: wait for the link, tap it, and idle so the web route composes. Then capture
     * the activity for pressBack and pass the first WebView found to the steps; the scenario
     * closes when they end.
     */
    private fun onTerms(steps: (WebView) -> Unit) = ActivityScenario.launch(MainActivity::class.java).use { scenario ->
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("TERMS_CONDITIONS_TEXT").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("TERMS_CONDITIONS_TEXT").performClick()
        compose.waitForIdle()
        scenario.onActivity { activity = it }
        // The test fails with an error when the view tree holds no WebView.
        steps(findWebView(activity.window.decorView) ?: error("no web view on the web route"))
    }

    /**
     * The search is depth-first. It returns the view itself if it is a WebView, else the first
     * match among a group's children in order, and null for any other leaf.
     */
    private fun findWebView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findWebView(group.getChildAt(it)) } }

    /**
     * This is the least a WebViewClient needs to decide: a main-frame GET from a user gesture, not
     * a redirect, with no headers.
     */
    private fun request(uri: Uri) = object : WebResourceRequest {
        override fun getUrl() = uri
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private companion object {
        const val TERMS = "https://static.vendor.example/app/terms_and_conditions"
    }
}
