/*
 * Drives MainActivity under Robolectric against a BackendServer started fresh for each test, with
 * the app reset and pointed at it by freshInstallAt before any test runs. Each test logs the
 * courier in through saveSession, then either opens the notifications tab via onNotificationsTab
 * or calls FCMService directly to deliver a push or a new token. Assertions read both the Compose
 * semantics tree and the server's state and request log. Every read and write of server.state here
 * is done inside synchronized(server.state), since the server's own threads use it too. Waits are
 * polls of up to 10 s, because loading and marking as read happen off the test thread.
 */
package com.dorvano.gtnotifications.ui

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorvano.hr.R
import com.dorvano.hr.freshInstallAt
import com.dorvano.hr.homeTabSelected
import com.dorvano.hr.main.MainActivity
import com.dorvano.hr.saveSession
import com.dorvano.hr.services.FCMService
import com.google.firebase.messaging.RemoteMessage
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.Notification

/** Notifications from MainActivity, logged in at the backend stand-in: the list, the badge, push messages, the push token. */
@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    /**
     * createEmptyComposeRule starts no activity of its own; each test launches MainActivity
     * through ActivityScenario, and the rule only finds and drives the Compose content that
     * activity shows.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: BackendServer

    @Before
    fun pointTheAppAtTheStandIn() {
        server = BackendServer.start()
        app.freshInstallAt(server)
    }

    @After
    fun stopTheStandIn() = server.stop()

    @Test
    fun twentyFiveNotificationsShowTwentyThenAllAfterTheLastIsReached() {
        app.saveSession(server, "courier", "courier123")
        // The seed gives courier 3; 22 older ones make 25, the oldest "old-22".
        synchronized(server.state) {
            (1..22).forEach {
                // Each added item is one day older than the one before, from 11 days back (it = 1)
                // to 32 days back (it = 22), so old-22 is the oldest; all start unread.
                server.state.notifications.add(Notification("old-$it", "courier", 400, "Plan", "Plan $it", Instant.now().minusSeconds(86_400L * (10 + it)), false))
            }
        }
        onNotificationsTab {
            waitForTag("NOTIFICATION_CONTENT_VIEW")
            // The first page: the 20 newest (the server marks what it has served as read).
            assertEquals(listOf("old-18", "old-19", "old-20", "old-21", "old-22"), unreadIds())
            // Index 19 is the last item of the first page; reaching it makes the list ask for the
            // next page, after which the server has served, and so marked, all 25.
            compose.onNodeWithTag("NOTIFICATION_CONTENT_VIEW").performScrollToIndex(19)
            compose.waitUntil(10_000) { unreadIds().isEmpty() }
            // The second page is served before the list holds it: wait until its last item can be scrolled to.
            compose.waitUntil(10_000) { runCatching { compose.onNodeWithTag("NOTIFICATION_CONTENT_VIEW").performScrollToIndex(24) }.isSuccess }
            // The oldest card must exist, so all 25 items reached the screen.
            waitForTag("NOTIFICATION_CARD_old-22")
        }
    }

    @Test
    fun theUnreadTabShowsOnlyWhatWasUnread() {
        app.saveSession(server, "courier", "courier123")
        onNotificationsTab {
            waitForTag("NOTIFICATION_CARD_notification-1")
            // Under the unread filter notification-3 must appear, while notification-1, seen in
            // the full list, must not.
            compose.onNodeWithText(app.getString(R.string.unread)).performClick()
            waitForTag("NOTIFICATION_CARD_notification-3")
            // Its time as sent (the seed's today 07:15 UTC), in the device's zone.
            val sent = LocalDate.now(ZoneOffset.UTC).atTime(7, 15).atZone(ZoneOffset.UTC).withZoneSameInstant(ZoneId.systemDefault())
            // The date text sits inside the card, so the unmerged tree is searched; for example,
            // with a device zone of UTC+2 the seed's 07:15 UTC must show as 09:15.
            compose.onNodeWithText(sent.format(DateTimeFormatter.ofPattern("dd MMM HH:mm")), useUnmergedTree = true).assertExists()
            // The second argument searches the unmerged tree, so an empty result means no such
            // card at all, not just one merged into a parent.
            assertTrue(compose.onAllNodesWithTag("NOTIFICATION_CARD_notification-1", true).fetchSemanticsNodes().isEmpty())
        }
    }

    @Test
    fun aPushShowsTheUnreadCountAsTheBadgeAndTheTabClearsIt() {
        app.saveSession(server, "courier", "courier123")
        ActivityScenario.launch(MainActivity::class.java).use {
            // Home must be showing first, so the bottom bar that carries the badge is on screen
            // when the push arrives.
            compose.waitUntil(10_000) { compose.homeTabSelected(app) }
            receivePush()
            // The seed's courier has two unread notifications.
            compose.waitUntil(10_000) { compose.onAllNodes(badge("2")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription(app.getString(R.string.notifications)).performClick()
            waitForTag("NOTIFICATION_CONTENT_VIEW")
            // Once the tab is opened, no node may carry both the notifications description and the
            // text 2.
            assertTrue(compose.onAllNodes(badge("2")).fetchSemanticsNodes().isEmpty())
        }
    }

    @Test
    fun aPushPostsANotificationWhoseIntentOpensTheNotificationsTab() {
        app.saveSession(server, "courier", "courier123")
        // No activity is running here; the posted notification alone has to lead into the app.
        receivePush()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails if the push posted no notification or more than one.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Shift plan", posted.extras.getString(android.app.Notification.EXTRA_TITLE))
        assertEquals("fcm_default_channel", posted.channelId)
        // The PendingIntent's saved Intent is launched as though the user had tapped the
        // notification; the list must show with no click on the tab.
        val intent: Intent = shadowOf(posted.contentIntent).savedIntent
        ActivityScenario.launch<MainActivity>(intent).use {
            waitForTag("NOTIFICATION_CONTENT_VIEW")
        }
    }

    @Test
    fun aNewPushTokenIsStoredWithTheDeviceAtTheStandIn() {
        app.saveSession(server, "courier", "courier123")
        // setupService creates the service so onNewToken can be called directly; the send to the
        // server finishes later, hence the poll below.
        Robolectric.setupService(FCMService::class.java).onNewToken("push-token-1")
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 50 ms for up to 10 s by hand, since this test shows no Compose content for
        // compose.waitUntil to work with.
        while (devices().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        // Exactly one device must be stored, carrying the new token.
        assertEquals(listOf("push-token-1"), devices().map { it["deviceToken"] })
    }

    @Test
    fun aNewPushTokenWhileLoggedOutIsNotSent() {
        Robolectric.setupService(FCMService::class.java).onNewToken("push-token-1")
        // A fixed one-second pause gives any background send time to happen before the request log
        // is checked.
        Thread.sleep(1_000)
        assertTrue(server.requests.isEmpty())
    }

    /**
     * The same push every caller expects: title "Shift plan" and a body, both sent as data
     * entries.
     */
    private fun receivePush() = Robolectric.setupService(FCMService::class.java).onMessageReceived(
        RemoteMessage.Builder("hr@fcm").addData("title", "Shift plan").addData("body", "Next week's plan is out").build()
    )

    /**
     * Matches the notifications tab only while it shows the text count, which is how the badge is
     * found.
     */
    private fun badge(count: String) = hasContentDescription(app.getString(R.string.notifications)) and hasText(count)

    private fun devices() = synchronized(server.state) { server.state.devices.values.toList() }

    /**
     * Read state comes straight from the server, which marks items as it serves them.
     */
    private fun unreadIds() = synchronized(server.state) {
        server.state.notifications.filter { it.username == "courier" && !it.read }.map { it.id }
    }

    /**
     * Launches, waits for home, opens the notifications tab and runs steps; use closes the
     * scenario afterwards, also when steps throws.
     */
    private fun onNotificationsTab(steps: () -> Unit) = ActivityScenario.launch(MainActivity::class.java).use {
        compose.waitUntil(10_000) { compose.homeTabSelected(app) }
        compose.onNodeWithContentDescription(app.getString(R.string.notifications)).performClick()
        steps()
    }

    private fun waitForTag(tag: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithTag(tag, true).fetchSemanticsNodes().isNotEmpty() }
}
