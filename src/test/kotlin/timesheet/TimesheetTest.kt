/*
 * Each test launches MainActivity under Robolectric with a session already saved for
 * BackendServer, then taps the node tagged TIMESHEET. It drives the screen through Compose
 * semantics: picking a period in the calendar dialog, reading totals by test tag, expanding a day
 * and swiping to refresh. A new server is built in @Before and stopped in @After, and onTimesheet
 * wraps the steps in an ActivityScenario that closes when they end, so nothing carries over
 * between tests.
 */
package timesheet

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorvano.hr.freshInstallAt
import com.dorvano.hr.main.MainActivity
import com.dorvano.hr.saveSession
import com.dorvano.hr.waitForText
import java.time.Clock
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/**
 * The timesheet, from home's link, with a saved session, against the backend stand-in. The
 * stand-in's clock stands on the 10th of last month at noon (UTC), so the courier's seeded worked
 * days, 7 and 6 days back, are last month's 3rd (clocked 08:55-17:05, approved, a paid 30 min and an
 * unpaid 15 min break) and 4th (09:10-17:00, waiting, an unpaid 45 min break); the one 14 days back
 * falls in the month before, and this month has none.
 */
@RunWith(RobolectricTestRunner::class)
class TimesheetTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * This is taken from the device clock. The server's fixed clock is built from it, so the test
     * and the server agree on which month is last month.
     */
    private val lastMonth = YearMonth.now().minusMonths(1)
    private lateinit var server: BackendServer

    @Before
    fun loggedInAtTheStandIn() {
        // The clock is fixed at noon UTC on last month's 10th. timesheet/history only returns
        // shifts that ended by the server's now, so which worked days count as past cannot drift
        // during a run.
        server = BackendServer.start(clock = Clock.fixed(lastMonth.atDay(10).atTime(12, 0).toInstant(ZoneOffset.UTC), ZoneOffset.UTC))
        // Both setup calls must run before onTimesheet launches the activity, so the app starts
        // already pointed at this server and logged in.
        app.freshInstallAt(server)
        app.saveSession(server, "courier", "courier123")
    }

    @After
    fun stopTheStandIn() = server.stop()

    @Test
    fun aMonthWithTwoWorkedDaysShowsBothWithTheirTotalsAndBreaks() = onTimesheet {
        pickLastMonth()
        compose.waitForText(day(3))
        compose.waitForText(day(4))
        // From a 10th, 14 days back is the 24th to 27th of the month before, depending on its
        // length. That day's label must be absent once last month is picked.
        val outOfRange = lastMonth.atDay(10).minusDays(14).format(dayText)
        assertTrue(compose.onAllNodesWithText(outOfRange, useUnmergedTree = true).fetchSemanticsNodes().isEmpty())
        // Totals are clocked minutes: 08:55-17:05 is 490 min (8h 10m) and 09:10-17:00 is 470 min
        // (7h 50m). Paid time subtracts only unpaid breaks: 490-15=475 (7h 55m, approved) and
        // 470-45=425 (7h 5m, waiting), which sum to 900 (15h 0m).
        assertEquals(listOf("8h 10m", "7h 50m"), texts("TIMESHEET_TOTAL_TIME"))
        assertEquals(listOf("15h 0m"), texts("TIMESHEET_SUMMARY_TOTAL_PAID_TIME"))
        assertEquals(listOf("7h 55m"), texts("TIMESHEET_SUMMARY_TOTAL_APPROVED_TIME"))
        assertEquals(listOf("7h 5m"), texts("TIMESHEET_SUMMARY_TOTAL_WAITING_TIME"))

        // Index 0 is the 3rd, as the order of the totals above shows; clicking it expands that
        // day's clockings and breaks.
        compose.onAllNodesWithTag("TIMESHEET_DAY_COLLAPSED")[0].performClick()
        // Scrolling to the clock range brings the expanded day into view before its break rows are
        // checked: 30 min Paid and 15 min Unpaid.
        compose.onNodeWithText("08:55 - 17:05").performScrollTo()
        compose.onNodeWithText("0h 30m").assertExists()
        compose.onNodeWithText("Paid").assertExists()
        compose.onNodeWithText("0h 15m").assertExists()
        compose.onNodeWithText("Unpaid").assertExists()
    }

    @Test
    fun theCurrentMonthWithNoWorkedDaysShowsTheEmptyState() = onTimesheet {
        // The server's now lies in last month, so the default range in this month holds no ended
        // shift.
        compose.waitForText("No timesheet found")
        val today = LocalDate.now()
        // The default range runs from the 1st of the current month to today, in the same MMM dd
        // form.
        compose.onNodeWithText("${today.withDayOfMonth(1).format(rangeDay)} - ${today.format(rangeDay)}").assertExists()
    }

    @Test
    fun pullToRefreshKeepsThePickedRange() = onTimesheet {
        pickLastMonth()
        compose.waitForText(day(3))
        // A 300 px downward swipe from the header's centre starts pull-to-refresh.
        compose.onNodeWithText("Timesheet history").performTouchInput { swipeDown(startY = centerY, endY = centerY + 300f) }
        // There are three history requests: the default range on opening, the picked month, then
        // the refresh. The range check after this shows that the refresh reused the picked month
        // rather than the default.
        compose.waitUntil(10_000) { server.requests.count { it.first == "POST timesheet/history" } == 3 }
        compose.waitForText(day(3))
        compose.onNodeWithText(day(4)).assertExists()
        compose.onNodeWithText("${lastMonth.atDay(1).format(rangeDay)} - ${lastMonth.atEndOfMonth().format(rangeDay)}").assertExists()
    }

    /**
     * This is the form of the range header, start and end.
     */
    private val rangeDay = DateTimeFormatter.ofPattern("MMM dd")

    /**
     * This is the form of a day row's label.
     */
    private val dayText = DateTimeFormatter.ofPattern("MMM, dd")

    private fun day(dayOfMonth: Int) = lastMonth.atDay(dayOfMonth).format(dayText)

    /** The period dialog: last month's first day, then its last (scrolled to in the months list), then OK. */
    private fun pickLastMonth() {
        waitForTag("TIMESHEET_CALENDAR")
        compose.onNodeWithTag("TIMESHEET_CALENDAR").performClick()
        // The months list is the only scrollable-to-index node inside the dialog.
        val months = compose.onNode(hasScrollToIndexAction() and hasAnyAncestor(isDialog()))
        for (day in listOf(lastMonth.atDay(1), lastMonth.atEndOfMonth())) {
            // The cell is matched by a substring of the long date (full month name, day, year) and
            // restricted to clickable nodes, so plain labels are skipped.
            val cell = hasText(day.format(DateTimeFormatter.ofPattern("MMMM d, yyyy")), substring = true) and hasClickAction()
            // Each of the 24 rounds scrolls 100 px up only while the cell is not yet composed;
            // last month lies above the current one.
            repeat(24) {
                if (compose.onAllNodes(cell).fetchSemanticsNodes().isEmpty()) months.performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, -100f) }
            }
            // The first pick sets the range's start, the second its end.
            compose.onNode(cell).performScrollTo().performClick()
        }
        compose.onNodeWithText("OK").performClick()
    }

    /**
     * The unmerged tree keeps each tagged text as its own node. joinToString flattens a node's
     * list of texts into one string.
     */
    private fun texts(tag: String) = compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().map {
        it.config[SemanticsProperties.Text].joinToString()
    }

    /**
     * use closes the scenario, destroying the activity, whether the steps finish or throw.
     */
    private fun onTimesheet(steps: () -> Unit) = ActivityScenario.launch(MainActivity::class.java).use {
        waitForTag("TIMESHEET")
        compose.onNodeWithTag("TIMESHEET").performClick()
        steps()
    }

    /**
     * waitUntil throws a timeout if the tag is still absent after 10 s.
     */
    private fun waitForTag(tag: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }
}
