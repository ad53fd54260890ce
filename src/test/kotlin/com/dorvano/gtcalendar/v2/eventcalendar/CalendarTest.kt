/*
 * Tests the calendar tab with the courier logged in on a fresh BackendServer. onCalendar launches
 * MainActivity, waits for home and clicks the calendar entry; selectDay then clicks a day in the
 * month grid. What a day shows is read as the NOTIFICATION_CARD_ tag suffixes, which are event
 * ids, and compared with what the server holds. Leaves are posted straight to the server with the
 * saved token. The shared click throttle is reset before each click that must register. Runs with
 * the h1000dp screen qualifier.
 */
package com.dorvano.gtcalendar.v2.eventcalendar

import android.app.Application
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorvano.hr.R
import com.dorvano.hr.freshInstallAt
import com.dorvano.hr.homeTabSelected
import com.dorvano.hr.main.MainActivity
import com.dorvano.hr.post
import com.dorvano.hr.saveSession
import com.google.firebase.analytics.FirebaseAnalytics
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneOffset
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelterex.PelteRexStore
import stubs.backend.BackendServer
import throttle.ClickHistory

/**
 * The calendar tab, logged in at the backend stand-in. The seed gives the courier a shift today
 * 00:00-23:00 (shift-4) with a break at 12:00 (break-1), and weekly availability on Mondays
 * 09:00-17:00, Wednesdays 6 flexible hours and Fridays 08:00-12:00.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class CalendarTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: BackendServer
    /**
     * Token from saveSession, used to post leaves to the server as the courier.
     */
    private lateinit var token: String
    /**
     * Taken in the device's zone when the test instance is built; the month walks and leave dates
     * use it.
     */
    private val today = LocalDate.now()

    @Before
    fun loggedInAtTheStandIn() {
        server = BackendServer.start()
        app.freshInstallAt(server)
        token = app.saveSession(server, "courier", "courier123")
    }

    @After
    fun stopTheStandIn() = server.stop()

    @Test
    fun aMonthShowsEachEventOnItsDayAndTheAvailabilityOnEveryMatchingWeekday() {
        // Posted before launch, so the calendar's first load already holds it.
        val leaveId = addLeave(today)
        onCalendar {
            // Today is selected on open.
            waitForCards("shift-4", "break-1", leaveId)
            // Walks every day of today's month. On an availability weekday it first waits for that
            // weekday's card; on every day it asserts an availability card shows exactly when the
            // weekday is Monday, Wednesday or Friday.
            val month = YearMonth.from(today)
            (1..month.lengthOfMonth()).map(month::atDay).forEach { day ->
                selectDay(day)
                when (day.dayOfWeek) {
                    DayOfWeek.MONDAY -> waitForCards("availability-monday")
                    DayOfWeek.WEDNESDAY -> waitForCards("availability-wednesday")
                    DayOfWeek.FRIDAY -> waitForCards("availability-friday")
                    else -> Unit
                }
                // Idle before reading the cards, so the previous day's cards have been replaced.
                compose.waitForIdle()
                // The day's text is the failure message, naming the day that failed.
                assertEquals(day.toString(), day.dayOfWeek in availableDays, cards().any { it.startsWith("availability-") })
            }
        }
    }

    @Test
    fun theNextMonthButtonAsksTheStandInForTheNextRange() {
        // Two months on is past the range asked for on open (the month either side of today's).
        val later = YearMonth.from(today).plusMonths(2).atDay(15)
        // Posted before launch, on the 15th two months ahead, so it lies outside the range fetched
        // on open.
        val leaveId = addLeave(later)
        onCalendar {
            waitForCards("shift-4")
            // Count of POST events/filter requests so far; the wait below needs at least one more
            // after the second month step.
            val asked = eventRequests()
            compose.onNodeWithTag("RIGHT_ARROW", true).performClick()
            // Idle between the two clicks, so the first month change settles before the second.
            compose.waitForIdle()
            compose.onNodeWithTag("RIGHT_ARROW", true).performClick()
            compose.waitUntil(10_000) { eventRequests() > asked }
            selectDay(later)
            waitForCards(leaveId)
        }
    }

    @Test
    fun aDayWithNoEventsShowsNone() = onCalendar {
        waitForCards("shift-4")
        // Takes the first day of today's month that is not an availability weekday and that no
        // shift, break or leave of the courier covers. A span covers every UTC date from its
        // start's date to its end's date. first throws if no day qualifies.
        val quiet = YearMonth.from(today).let { month -> (1..month.lengthOfMonth()).map(month::atDay) }.first { day ->
            day.dayOfWeek !in availableDays && server.state.let { state ->
                (state.shifts.map { it.username to (it.start to it.end) } + state.breaks.map { it.username to (it.start to it.end) } +
                    state.leaves.map { it.username to (it.start to it.end) })
                    .none { (user, span) -> user == "courier" && day in span.first.utcDate()..span.second.utcDate() }
            }
        }
        selectDay(quiet)
        compose.waitForIdle()
        // A quiet day has no cards at all.
        assertEquals(emptyList<String>(), cards())
    }

    @Test
    fun aLeaveAddedElsewhereShowsWhenTheCalendarIsAskedToRefresh() = onCalendar {
        waitForCards("shift-4")
        val leaveId = addLeave(today)
        // The leave was posted after the first load, so the card appears only through the refresh
        // asked for via PelteRexStore.
        PelteRexStore.setRefreshCalendar(true)
        waitForCards(leaveId)
    }

    @Test
    fun plusOpensLeaveCreationWithTheSelectedDate() = onCalendar {
        waitForCards("shift-4")
        // Picks the 1st, or the 2nd when today is the 1st, so the selected date differs from
        // today.
        val day = YearMonth.from(today).atDay(if (today.dayOfMonth == 1) 2 else 1)
        selectDay(day)
        compose.waitForIdle()
        // The day click just made would otherwise throttle the toolbar click.
        unthrottle()
        // The toolbar's "+" (the leave feature is on in the seed).
        compose.onNode(hasClickAction() and hasAnySibling(hasTestTag("TOOLBAR_LOGO"))).performClick()
        // The back arrow marks the leave form's toolbar, reached from the calendar.
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("TOOLBAR_BACK", true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("TOOLBAR_TITLE", true).assertTextEquals(app.getString(R.string.leave_request))
        // The date went with the navigation, as its click log records it.
        val click = FirebaseAnalytics.getInstance(app).events.last { it.first == "button_click" }.second!!
        // The last button_click event's bundle must name the calendar screen, the create-leave
        // action and the selected date as LocalDate.toString writes it.
        assertEquals(listOf("screen_calendar", "click_create_leave", day.toString()),
            listOf(click.getString("screen_name"), click.getString("button_info"), click.getString("additional_info")))
    }

    /**
     * Weekdays with seeded availability; the month walk and the quiet-day search both rely on it.
     */
    private val availableDays = setOf(DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY, DayOfWeek.FRIDAY)

    /**
     * The instant's calendar date in UTC, matching how addLeave writes its times.
     */
    private fun java.time.Instant.utcDate() = atZone(ZoneOffset.UTC).toLocalDate()

    /**
     * Posts an all-day leave from 00:00 to 23:59 UTC on the day, as the courier, and returns the
     * id the server answers, which is also the card's tag suffix.
     */
    private fun addLeave(day: LocalDate): String = server.post("leaves", JSONObject().put("startDatetime", "${day}T00:00:00.000Z")
        .put("endDatetime", "${day}T23:59:00.000Z").put("type", 100).put("allDay", true), token).getString("id")

    /**
     * Counts the event fetches the server has logged; asked before and after a month change.
     */
    private fun eventRequests() = server.requests.count { it.first == "POST events/filter" }

    private fun onCalendar(steps: () -> Unit) = ActivityScenario.launch(MainActivity::class.java).use {
        compose.waitUntil(10_000) { compose.homeTabSelected(app) }
        compose.onNode(hasContentDescription(app.getString(R.string.calendar))).performClick()
        steps()
    }

    /** Clicks the day's cell in the month grid (a day of the month shown). */
    private fun selectDay(day: LocalDate) {
        unthrottle()
        // Several nodes can carry the same number; only enabled, clickable ones outside the week
        // row are kept, and the first that is displayed gets the click.
        val cells = compose.onAllNodes(hasText(day.dayOfMonth.toString()) and hasClickAction() and isEnabled() and
            !hasAnyAncestor(hasTestTag("TEST_TAG_WEEK_ROW")))
        (0 until cells.fetchSemanticsNodes().size).map { cells[it] }.first { it.isDisplayed() }.performClick()
    }

    /**
     * Day cells and toolbar icons share one click throttle (half a second since the last click),
     * and the test clock stands still: the last click is moved back as a user's pause would.
     */
    private fun unthrottle() {
        // One second back is past the half-second window, so the next click counts.
        ClickHistory.lastClickTime = System.currentTimeMillis() - 1_000
    }

    /** The ids of the selected day's cards. */
    private fun cards(): List<String> = compose.onAllNodes(hasTestTagPrefix("NOTIFICATION_CARD_"), true).fetchSemanticsNodes()
        .map { it.config[SemanticsProperties.TestTag].removePrefix("NOTIFICATION_CARD_") }

    /**
     * Passes once every id is among the cards; other cards may also be present.
     */
    private fun waitForCards(vararg ids: String) = compose.waitUntil(10_000) { cards().containsAll(ids.toList()) }

    /**
     * Nodes with no test tag give null and so never match.
     */
    private fun hasTestTagPrefix(prefix: String) = SemanticsMatcher("tag starts with $prefix") {
        it.config.getOrNull(SemanticsProperties.TestTag)?.startsWith(prefix) == true
    }
}
