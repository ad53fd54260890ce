/*
 * Tests the weekly shift-preference screen reached from the bottom bar. Each test logs the courier
 * in on a fresh BackendServer, launches MainActivity, waits for home, opens the shift tab and
 * waits for its day list. Days are found by scrolling the list to the card whose text is the day
 * name, and a day's state is read from tags such as "AVL_MONDAY_ON". Start and end times are set
 * through a dropdown picker whose options appear in a popup. Outcomes are checked on screen and in
 * the server's availability map and request log.
 */
package com.dorvano.gtavailability.availability.ui

import android.app.Application
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorvano.hr.R
import com.dorvano.hr.freshInstallAt
import com.dorvano.hr.homeTabSelected
import com.dorvano.hr.main.MainActivity
import com.dorvano.hr.saveSession
import com.dorvano.hr.waitForText
import java.time.DayOfWeek
import java.time.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pelterex.PelteRexStore
import stubs.backend.BackendServer
import stubs.backend.WeekDay

/** Shift preferences from the bottom bar, logged in at the backend stand-in (seed: Monday 09:00-17:00, Wednesday 6 flexible hours, Friday 08:00-12:00). */
@RunWith(RobolectricTestRunner::class)
class ShiftPreferenceTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: BackendServer

    @Before
    fun loggedInAtTheStandIn() {
        server = BackendServer.start()
        app.freshInstallAt(server)
        // The session is saved before launch, so onShiftPreferences can wait for the home tab
        // instead of the login route.
        app.saveSession(server, "courier", "courier123")
    }

    @After
    fun stopTheStandIn() = server.stop()

    @Test
    fun theWeekLoadsWithItsDaysOnAndOff() = onShiftPreferences {
        // Each tag must appear, which checks which days are on or off and that Wednesday is shown
        // as a flexible day.
        listOf("MONDAY_ON", "TUESDAY_OFF", "WEDNESDAY_ON", "FLEX_WEDNESDAY_ON", "FRIDAY_ON", "SUNDAY_OFF").forEach { showDay(it) }
        // Scrolls back to Monday, since the list was last scrolled to Sunday.
        showDay("MONDAY_ON")
        compose.onNode(picker("MONDAY", R.string.start)).assertTextContains("09:00")
        compose.onNode(picker("MONDAY", R.string.end)).assertTextContains("17:00")
        // The day's length, from the hours plural.
        compose.waitForText(app.getString(R.string.calculated, app.resources.getQuantityString(R.plurals.hours, 8, 8), ""))
    }

    @Test
    fun tuesdayTurnedOnFromNineToFiveIsSavedAndShownAfterAReload() {
        // Clears the refresh flag first, so the check after saving shows the save set it and not
        // an earlier test.
        PelteRexStore.setRefreshCalendar(false)
        onShiftPreferences {
            showDay("TUESDAY_OFF")
            // The switch inside Tuesday's card turns the day on, after which its start and end
            // pickers can be used.
            compose.onNode(hasTestTag("TAG_SWITCH") and hasAnyAncestor(card("TUESDAY"))).performClick()
            pick("TUESDAY", R.string.start, "09:00")
            pick("TUESDAY", R.string.end, "17:00")
            compose.onNodeWithTag("SAVE_BTN").performClick()
            // A saved week goes back to where the tab was opened from, and asks the calendar to reload.
            compose.waitUntil(10_000) { compose.homeTabSelected(app) }
            // The whole stored Tuesday entry for the courier must equal this WeekDay, including
            // the server's own today value.
            assertEquals(WeekDay(false, LocalTime.of(9, 0), LocalTime.of(17, 0), null, server.state.today()),
                server.state.availability.getValue("courier")[DayOfWeek.TUESDAY])
            assertTrue(PelteRexStore.getState().value.refreshCalendar)

            // Opening the tab again waits for the day list anew, and the times below must then
            // come back as saved.
            openTab()
            showDay("TUESDAY_ON")
            compose.onNode(picker("TUESDAY", R.string.start)).assertTextContains("09:00")
            compose.onNode(picker("TUESDAY", R.string.end)).assertTextContains("17:00")
        }
    }

    @Test
    fun aDayEndingBeforeItStartsIsRefused() = onShiftPreferences {
        showDay("MONDAY_ON")
        // An end of 08:00 against Monday's seeded 09:00 start makes the day invalid.
        pick("MONDAY", R.string.end, "08:00")
        compose.onNodeWithTag("SAVE_BTN").performClick()
        compose.waitForText(app.getString(R.string.availability_error_invalid))
        // Idle before reading the log, so a save sent alongside the message would already be
        // recorded.
        compose.waitForIdle()
        assertTrue(server.requests.none { it.first == "POST profile/availability" })
        // Monday's end on the server stays at the seeded 17:00.
        assertEquals(LocalTime.of(17, 0), server.state.availability.getValue("courier").getValue(DayOfWeek.MONDAY).end)
    }

    @Test
    fun aSaveThatFailsLeavesSaveOpenToTryAgain() = onShiftPreferences {
        showDay("MONDAY_ON")
        // With the server stopped, the save's request fails.
        server.stop()
        compose.onNodeWithTag("SAVE_BTN").performClick()
        // The failure shows in the error dialog, and Save can be pressed again.
        compose.waitUntil(10_000) { compose.onAllNodes(isDialog()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("SAVE_BTN").assertIsEnabled()
    }

    /**
     * Waits for the home tab, opens the shift tab, runs the steps inside the launched scenario,
     * and closes the scenario afterwards.
     */
    private fun onShiftPreferences(steps: () -> Unit) = ActivityScenario.launch(MainActivity::class.java).use {
        compose.waitUntil(10_000) { compose.homeTabSelected(app) }
        openTab()
        steps()
    }

    private fun openTab() {
        // Waits for the bottom bar entry, found by its content description, before clicking, then
        // for the day list to be composed.
        compose.waitUntil(10_000) { compose.onAllNodes(tab).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(tab).performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("AVL_DAY_LIST")).fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * A getter, so the string is looked up on each use.
     */
    private val tab get() = hasContentDescription(app.getString(R.string.shifts_preference))

    /** The card of a day ("MONDAY"). */
    private fun card(day: String) = hasTestTag("AVL_ITEM_CARD") and hasText(day)

    /** Scrolls the week to a day's card and waits for its row (or flexible row) tag, e.g. "TUESDAY_OFF", "FLEX_WEDNESDAY_ON". */
    private fun showDay(state: String) {
        // Retries the whole step. The scroll throws while the card is not yet in the list,
        // runCatching turns that into false, and the state tag must also be among the unmerged
        // nodes. For "FLEX_WEDNESDAY_ON" the split gives FLEX, WEDNESDAY and ON, and the first
        // part that is not FLEX, WEDNESDAY, names the card.
        compose.waitUntil(10_000) {
            runCatching { compose.onNodeWithTag("AVL_DAY_LIST").performScrollToNode(card(state.split("_").first { it != "FLEX" })) }.isSuccess &&
                compose.onAllNodesWithTag("AVL_$state", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
    }

    /** A day's start or end field. */
    private fun picker(day: String, label: Int): SemanticsMatcher =
        hasTestTag("TAG_DROP_DOWN_PICKER") and hasText(app.getString(label)) and hasAnyAncestor(card(day))

    private fun pick(day: String, label: Int, time: String) {
        // The card is scrolled into view first, so the picker inside it can be clicked.
        compose.onNodeWithTag("AVL_DAY_LIST").performScrollToNode(card(day))
        compose.onNode(picker(day, label)).performClick()
        // The option is matched only inside the popup, so the field's own text showing the same
        // time is not clicked; it is scrolled to within the popup list first.
        compose.onNode(hasText(time) and hasAnyAncestor(isPopup())).performScrollTo().performClick()
        // Lets the choice settle before the next pick or save.
        compose.waitForIdle()
    }
}
