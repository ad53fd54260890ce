/*
 * Drives the login screen end to end under Robolectric: each test starts a BackendServer, resets
 * the app onto it and launches MainActivity. Once the login button shows, the test types
 * credentials and checks where the app lands or what the server recorded. Results are read from
 * two sides: the compose tree for what the user sees, and the server's sessions and request log
 * for what was sent. The access token saved in the app's DataStore ties the two together. The
 * @Before method must run before any launch, since freshInstallAt points the app at the server
 * started there.
 */
package app.ui.login

import android.app.Application
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.config.datasource.HrPreferencesStore
import app.config.datasource.TokenPreferences
import com.dorvano.hr.R
import com.dorvano.hr.freshInstallAt
import com.dorvano.hr.homeTabSelected
import com.dorvano.hr.main.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.AppDataStore.dataStore
import stubs.backend.BackendServer

/** Logging in from login_route, through the app's own components, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * Empty rule: it attaches to whatever activity ActivityScenario launches inside onLoginRoute
     * rather than starting one itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: BackendServer

    @Before
    fun freshInstallPointedAtTheStandIn() {
        server = BackendServer.start()
        app.freshInstallAt(server)
        // Stores "en" under "language" before launch; the tests compare against literal English
        // texts such as "Wrong password".
        HrPreferencesStore(app).put("en", "language")
    }

    @After
    fun stopTheStandIn() = server.stop()

    @Test
    fun aUserWithOneRoleGoesHomeWithTheSavedToken() = onLoginRoute {
        logIn("courier", "courier123")
        waitFor { homeTabSelected() }
        // The saved token must be a key of the server's sessions, and that session must belong to
        // the user who logged in; a missing token or session gives null and fails.
        assertEquals("courier", server.state.sessions[savedToken()]?.username)
    }

    @Test
    fun aUserWithTwoRolesPicksOneAndGetsThatRolesToken() = onLoginRoute {
        logIn("multi", "multi123")
        // Two ROLE_ITEM nodes mean both roles are listed; index 1 is the second, checked by its
        // merged text before it is clicked.
        waitFor { compose.onAllNodesWithTag("ROLE_ITEM").fetchSemanticsNodes().size == 2 }
        compose.onAllNodesWithTag("ROLE_TEXT", true)[1].assertTextEquals("Store assistant")
        compose.onAllNodesWithTag("ROLE_ITEM")[1].performClick()
        waitFor { homeTabSelected() }
        // The session behind the saved token records the chosen role, so its code shows which of
        // the two roles the click picked.
        assertEquals(200, server.state.sessions[savedToken()]?.role?.code)
    }

    @Test
    fun aWrongPasswordOrUsernameShowsTheServersMessageUnderItsField() = onLoginRoute {
        logIn("courier", "wrong-password")
        // The message sits inside the text field's merged node.
        waitFor { compose.onAllNodesWithTag("PASSWORD_ERROR_TEXT", true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("PASSWORD_ERROR_TEXT", true).assertTextEquals("Wrong password")
        // performTextInput adds to what a field holds, so the username is cleared first; the
        // password field keeps its text and gets an empty string added.
        compose.onNodeWithTag("LOGIN_USERNAME_INPUT").performTextClearance()
        logIn("nobody", "")
        waitFor { compose.onAllNodesWithTag("USERNAME_ERROR_TEXT", true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("USERNAME_ERROR_TEXT", true).assertTextEquals("Unknown username")
        // Neither failed attempt may leave an access token in the DataStore.
        assertEquals(null, savedToken())
    }

    @Test
    fun aUserWhoseOnlyRoleHasNoNameIsToldTheyAreNotAuthorised() = onLoginRoute {
        logIn("unnamed", "unnamed123")
        waitFor { compose.onAllNodesWithText(app.getString(R.string.you_are_not_authorised)).fetchSemanticsNodes().isNotEmpty() }
        // The nameless role stops the flow before any token request, so the server never logs POST
        // auth/token.
        assertTrue(server.requests.none { it.first == "POST auth/token" })
    }

    @Test
    fun anEmptyUsernameIsRefused() = onLoginRoute {
        compose.onNodeWithTag("LOGIN_PASSWORD_INPUT").performTextInput("courier123")
        // The button must be disabled with no username; it is still clicked, so a request sent
        // anyway would show in the log.
        compose.onNodeWithTag("LOGIN_BUTTON").assertIsNotEnabled().performClick()
        compose.waitForIdle()
        // The check runs after the app is idle, so a request started by the click would already be
        // logged.
        assertTrue(server.requests.none { it.first == "POST auth/login" })
    }

    /**
     * Launches MainActivity, waits up to 10 s for the login button, runs the steps, and closes the
     * scenario when they return or throw.
     */
    private fun onLoginRoute(steps: () -> Unit) = ActivityScenario.launch(MainActivity::class.java).use {
        waitFor { compose.onAllNodesWithTag("LOGIN_BUTTON").fetchSemanticsNodes().isNotEmpty() }
        steps()
    }

    private fun logIn(username: String, password: String) {
        compose.onNodeWithTag("LOGIN_USERNAME_INPUT").performTextInput(username)
        compose.onNodeWithTag("LOGIN_PASSWORD_INPUT").performTextInput(password)
        compose.onNodeWithTag("LOGIN_BUTTON").performClick()
    }

    /**
     * Reads the first value of the app's DataStore and returns the access token entry, or null
     * when none is stored; runBlocking because the test thread is not a coroutine.
     */
    private fun savedToken() = runBlocking { app.dataStore.data.first()[TokenPreferences.ACCESS_TOKEN_KEY] }

    private fun homeTabSelected() = compose.homeTabSelected(app)

    /**
     * Polls the condition until it is true, failing the test after 10 000 ms.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(10_000, condition)
}
