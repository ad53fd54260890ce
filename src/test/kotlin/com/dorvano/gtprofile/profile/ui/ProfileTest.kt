/*
 * Exercises the profile tab of MainActivity under Robolectric; each test gets a fresh
 * BackendServer and a session saved before launch. onProfile launches the activity, waits for
 * home, taps the profile entry, and runs the test's steps while the activity is alive. Checks
 * combine the Compose tree, the server's request log (pairs of method-and-path and the access
 * token sent), its user state, and what the app keeps in its DataStore and preferences. The
 * language test reads the restart intent only after the first scenario has closed.
 */
package com.dorvano.gtprofile.profile.ui

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.config.datasource.HrPreferencesStore
import app.config.datasource.TokenPreferences
import app.locale.LocaleManager
import com.dorvano.hr.R
import com.dorvano.hr.freshInstallAt
import com.dorvano.hr.homeTabSelected
import com.dorvano.hr.main.MainActivity
import com.dorvano.hr.saveSession
import com.dorvano.hr.waitForText
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.AppDataStore.dataStore
import stubs.backend.BackendServer

/** The profile tab, from MainActivity with a saved session, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Recreated per test, so users, tokens and the request log start from the seed.
     */
    private lateinit var server: BackendServer

    @Before
    fun pointTheAppAtTheStandIn() {
        server = BackendServer.start()
        app.freshInstallAt(server)
    }

    @After
    fun stopTheStandIn() = server.stop()

    @Test
    fun theProfileShowsTheStandInsPersonAndTheStoredTimeZone() {
        app.saveSession(server, "courier", "courier123")
        onProfile {
            compose.waitForText("Alex Carter")
            compose.onNodeWithText("North Franchise", useUnmergedTree = true).assertExists()
            // The role is found by its tag in the unmerged tree, since it sits inside a merged
            // row.
            compose.onNodeWithTag("COURIER", useUnmergedTree = true).assertExists()
            compose.onNodeWithText(app.getString(R.string.timezone_info, "UTC"), useUnmergedTree = true).assertExists()
            // One role: no change-role row. The photo comes from the address the profile names.
            assertTrue(compose.onAllNodesWithText(app.getString(R.string.change_role_to, app.getString(R.string.store_assistant))).fetchSemanticsNodes().isEmpty())
            // The photo loads asynchronously, so its request is awaited rather than checked once.
            compose.waitUntil(10_000) { server.requests.any { it.first == "GET photos/person-1.png" } }
        }
    }

    @Test
    fun logOutReturnsToLoginAndTheOldTokenStopsWorking() {
        // The token is kept both to compare with what logout sends and to probe the server
        // afterwards.
        val token = app.saveSession(server, "courier", "courier123")
        onProfile {
            compose.waitForText("Alex Carter")
            compose.onNodeWithText(app.getString(R.string.logout)).performClick()
            compose.waitUntil(10_000) { compose.onAllNodesWithTag("LOGIN_BUTTON").fetchSemanticsNodes().isNotEmpty() }
            compose.waitUntil(10_000) { server.requests.any { it.first == "POST auth/logout" } }
            // The second element of a logged request is the access token it carried; the last
            // logout must have sent the saved one.
            assertEquals(token, server.requests.last { it.first == "POST auth/logout" }.second)
            // A separate client calls init with the old token; a 401 shows the server dropped it,
            // not only that the app forgot it.
            assertEquals(401, statusOfInit(token))
            // The app forgot the token too.
            compose.waitUntil(10_000) { runBlocking { app.dataStore.data.first()[TokenPreferences.ACCESS_TOKEN_KEY] } == null }
        }
    }

    @Test
    fun switchingRoleShowsTheOtherRole() {
        // multi has two roles at the server; the role count the app reads locally is written by
        // hand below.
        app.saveSession(server, "multi", "multi123")
        // Login stores how many roles the user has.
        HrPreferencesStore(app).put(2, "KEY_USER_ROLES")
        onProfile {
            compose.waitForText("Sam Rivera")
            // The change-role row appears only with two roles stored; tapping it and then OK asks
            // for the switch.
            compose.onNodeWithText(app.getString(R.string.change_role_to, app.getString(R.string.store_assistant))).performClick()
            compose.onNodeWithText(app.getString(R.string.ok)).performClick()
            // A node tagged PICKER must appear, and then the row must offer courier, the role just
            // left.
            compose.waitUntil(10_000) { compose.onAllNodesWithTag("PICKER", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            compose.waitForText(app.getString(R.string.change_role_to, app.getString(R.string.courier)))
            // The switch must have fetched a token: a GET to auth/token is in the log, unlike the
            // POST that saveSession made.
            assertTrue(server.requests.any { it.first == "GET auth/token" })
        }
    }

    @Test
    fun anotherLanguageIsStoredAtTheStandInAndTheAppRestartsInIt() {
        app.saveSession(server, "courier", "courier123")
        onProfile {
            compose.waitForText("Alex Carter")
            compose.onNodeWithText(app.getString(R.string.language)).performClick()
            // The language list fills in after the tap, so the tag de is awaited before it is
            // chosen; CL_BUTTON then confirms.
            compose.waitUntil(10_000) { compose.onAllNodesWithTag("de", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("de", useUnmergedTree = true).performClick()
            compose.onNodeWithTag("CL_BUTTON").performClick()
            // waitForIdle lets pending main-looper work run on each poll; peek leaves the started
            // intent queued for the read after the scenario closes.
            compose.waitUntil(10_000) { compose.waitForIdle(); shadowOf(app).peekNextStartedActivity() != null }
        }
        // The chosen language reached the server's record of the user.
        assertEquals("de", server.state.users.getValue("courier").language)
        // LocaleManager must report it locally as well.
        assertEquals("de", LocaleManager(app).getLanguage())
        // The activity started itself again: it comes back through the splash to home, in German.
        val restart: Intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        ActivityScenario.launch<MainActivity>(restart).use { scenario ->
            compose.waitUntil(10_000) { compose.homeTabSelected(app) }
            // The locale is checked on the relaunched activity's own configuration.
            scenario.onActivity { assertEquals("de", it.resources.configuration.locales[0].language) }
        }
    }

    private fun onProfile(steps: () -> Unit) = ActivityScenario.launch(MainActivity::class.java).use {
        compose.waitUntil(10_000) { compose.homeTabSelected(app) }
        // onFirst, because more than one node may carry the profile description.
        compose.onAllNodesWithContentDescription(app.getString(R.string.profile)).onFirst().performClick()
        steps()
    }

    /**
     * A synchronous OkHttp call with the token in the access_token header; it returns only the
     * HTTP status, and use closes the response.
     */
    private fun statusOfInit(token: String) = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl + "init").header("access_token", token).build()
    ).execute().use { it.code }
}
