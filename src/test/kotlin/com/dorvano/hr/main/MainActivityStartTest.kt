/*
 * Checks MainActivity's start-up path, which leads from the splash to login, to home, to the
 * update dialog or to a restart, depending on what is stored and what the init call answers. Each
 * test resets the app against a new BackendServer and clears the analytics events before
 * launching. Results are read from analytics events, from the server's log of init calls and their
 * tokens, from the Compose tree, and from intents Robolectric recorded as started.
 */
package com.dorvano.hr.main

import android.app.Application
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.config.datasource.HrPreferencesStore
import app.config.datasource.TokenPreferences
import app.locale.LocaleManager
import com.dorvano.hr.R
import com.dorvano.hr.freshInstallAt
import com.dorvano.hr.homeTabSelected
import com.dorvano.hr.saveSession
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.runBlocking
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

/** The start, from the launcher activity, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * getInstance returns the process-wide instance the app logs to; its events list records the
     * screens shown.
     */
    private val analytics = FirebaseAnalytics.getInstance(app)
    private lateinit var server: BackendServer

    @Before
    fun pointTheAppAtTheStandIn() {
        server = BackendServer.start()
        app.freshInstallAt(server)
        // The analytics stand-in lives as long as the process too.
        analytics.events.clear()
    }

    @After
    fun stopTheStandIn() = server.stop()

    @Test
    fun aFreshInstallShowsTheSplashThenTheLoginRoute() {
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor { compose.onAllNodesWithTag("LOGIN_BUTTON").fetchSemanticsNodes().isNotEmpty() }
            // on_intent events name a screen class and screen_view events a screen name; all other
            // events are dropped, leaving the screens in the order they were shown.
            val screens = analytics.events.mapNotNull { (name, params) ->
                when (name) {
                    "on_intent" -> params?.getString("screen_class")
                    "screen_view" -> params?.getString("screen_name")
                    else -> null
                }
            }
            // indexOf gives -1 when absent, so the check fails if the splash never showed or came
            // after login; splash at 0 and login at 2 passes, because 0 is in 0 until 2.
            assertTrue(screens.toString(), screens.indexOf("SplashViewModel") in 0 until screens.indexOf("screen_login"))
            // With no token saved, the start must not call init at all.
            assertTrue(server.requests.none { it.first == "GET init" })
        }
    }

    @Test
    fun aSavedTokenGoesWithInitAndTheAppGoesOnToHome() {
        val token = saveSession("courier", "courier123")
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor { homeTabSelected() }
            // The first init call must have carried the saved token.
            assertEquals(token, server.requests.first { it.first == "GET init" }.second)
            assertTrue(compose.onAllNodesWithTag("LOGIN_BUTTON").fetchSemanticsNodes().isEmpty())
        }
    }

    @Test
    fun initAnsweringForceUpdateShowsTheUpdateDialog() {
        saveSession("courier", "courier123")
        // Makes the server's init answer for courier demand a forced update.
        server.forceUpdate("courier")
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor { compose.onAllNodesWithText(app.getString(R.string.new_version_available)).fetchSemanticsNodes().isNotEmpty() }
            // The dialog holds the start: home is not reached.
            assertTrue(!homeTabSelected())
        }
    }

    @Test
    fun aTokenTheServerNoLongerKnowsSendsTheUserToLogin() {
        // A token the server never issued; no login happens in this test.
        runBlocking { app.dataStore.edit { it[TokenPreferences.ACCESS_TOKEN_KEY] = "expired" } }
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor { compose.onAllNodesWithTag("LOGIN_BUTTON").fetchSemanticsNodes().isNotEmpty() }
            // The app still sends the token to init and, once it is rejected, shows login.
            assertEquals("expired", server.requests.first { it.first == "GET init" }.second)
        }
    }

    @Test
    fun aLanguageChangedByInitRestartsTheActivity() {
        saveSession("courier", "courier123")
        // A local language that differs from the one init answers with; the final assertion
        // expects en to be stored after the restart.
        HrPreferencesStore(app).put("de", "language")
        ActivityScenario.launch(MainActivity::class.java).use {
            // The activity finishes and starts itself again from its own intent.
            waitFor { compose.waitForIdle(); shadowOf(app).peekNextStartedActivity() != null }
        }
        // The restart intent names MainActivity itself.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertEquals("en", LocaleManager(app).getLanguage())
    }

    private fun saveSession(username: String, password: String) = app.saveSession(server, username, password)

    private fun homeTabSelected() = compose.homeTabSelected(app)

    /**
     * Every wait shares the 10 s limit.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(10_000, condition)
}
