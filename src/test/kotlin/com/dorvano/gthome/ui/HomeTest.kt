/*
 * Tests the home dashboard with the courier's session saved before launch, so MainActivity opens
 * straight on home. Each test waits for texts built from the seeded data: the next shift's date
 * and place, and the approved-leaves string filled with two counts. Server state is changed
 * through BackendServer, by a feature flag before launch or by posting a leave during the test.
 * The dashboard is then checked for the sections it shows or hides and for refreshed counts.
 */
package com.dorvano.gthome.ui

import android.app.Application
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorvano.hr.R
import com.dorvano.hr.freshInstallAt
import com.dorvano.hr.post
import com.dorvano.hr.saveSession
import com.dorvano.hr.waitForText
import com.dorvano.hr.main.MainActivity
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** The home dashboard on home_route, with a saved session, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: BackendServer
    private lateinit var token: String

    @Before
    fun loggedInAtTheStandIn() {
        server = BackendServer.start()
        app.freshInstallAt(server)
        token = app.saveSession(server, "courier", "courier123")
    }

    @After
    fun stopTheStandIn() = server.stop()

    @Test
    fun homeOpensWithTheNextShiftAndTheLeaveCounts() = onHome {
        // The seed's next shift is tomorrow 09:00 UTC at Harbour Store; two leaves are approved and
        // two wait (one of them for documents).
        compose.waitForText("$tomorrow / Harbour Store")
        // approved_leaves formatted with 2 and 2; the other tests expect the second number to rise
        // to 3 once one more leave exists.
        compose.waitForText(app.getString(R.string.approved_leaves, 2, 2))
        assertTrue(compose.onAllNodesWithTag("LR_HEADING").fetchSemanticsNodes().isNotEmpty())
        assertTrue(compose.onAllNodesWithTag("TIMESHEET").fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun aFeatureTurnedOffInInitHidesItsSection() {
        // Set before launch, so the app reads the flag already off when it starts.
        server.setFeatureFlag("courier", "co:workforce:HR_MOBILE_LEAVES_FEATURE_ENABLED", false)
        onHome {
            compose.waitForText("$tomorrow / Harbour Store")
            // The leaves section's tags are gone while the timesheet stays, so only that feature's
            // section is hidden.
            assertTrue(compose.onAllNodesWithTag("DASHBOARD_ITEM_3").fetchSemanticsNodes().isEmpty())
            assertTrue(compose.onAllNodesWithTag("LR_HEADING").fetchSemanticsNodes().isEmpty())
            assertTrue(compose.onAllNodesWithTag("TIMESHEET").fetchSemanticsNodes().isNotEmpty())
        }
    }

    @Test
    fun pullToRefreshAfterANewLeaveShowsTheNewCount() = onHome {
        compose.waitForText(app.getString(R.string.approved_leaves, 2, 2))
        // Posted straight to the server, so the app only shows it after reloading.
        server.post("leaves", JSONObject().put("startDatetime", "2030-01-01T00:00:00.000Z").put("endDatetime", "2030-01-01T23:59:00.000Z").put("type", 100), token)
        // A downward swipe on the dashboard starts the refresh.
        compose.onNodeWithTag("DASHBOARD").performTouchInput { swipeDown() }
        // One posted leave moves the second count from 2 to 3.
        compose.waitForText(app.getString(R.string.approved_leaves, 2, 3))
    }

    @Test
    fun theCreateLeaveLinkOpensTheLeaveRoute() = onHome {
        compose.waitForText(app.getString(R.string.approved_leaves, 2, 2))
        // Scrolled to first, as the link may lie below the visible part of the dashboard.
        compose.onNodeWithTag("LR_CREATE_LEAVE").performScrollTo().performClick()
        // The leave form's route: its toolbar, with a back arrow home has not.
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("TOOLBAR_BACK", true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("TOOLBAR_TITLE", true).assertTextEquals(app.getString(R.string.leave_request))
    }

    /**
     * Tomorrow's UTC date as "dd MMM" in the default locale, matching the next shift's line; a
     * getter, so it is computed on each use.
     */
    private val tomorrow get() = LocalDate.now(ZoneOffset.UTC).plusDays(1).format(DateTimeFormatter.ofPattern("dd MMM"))

    /**
     * No wait here; each test waits for its own text.
     */
    private fun onHome(steps: () -> Unit) = ActivityScenario.launch(MainActivity::class.java).use { steps() }
}
