/*
 * Tests both update paths started from MainActivity: a latest version read from Remote Config, and
 * an update offered by the Play app-update manager. Before each test the app is reset against a
 * new BackendServer and logged in, so the start goes past login. Because the Play manager and
 * Remote Config objects persist across tests, @After cancels all WorkManager work and returns both
 * to offering nothing. Play-update tests go through withOfferedUpdate, which drives the looper
 * until the worker has started the update, then lets the test report install states and read the
 * notifications they produce.
 */
package com.dorvano.hr.worker

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.dorvano.hr.R
import com.dorvano.hr.freshInstallAt
import com.dorvano.hr.homeTabSelected
import com.dorvano.hr.main.MainActivity
import com.dorvano.hr.saveSession
import com.dorvano.hr.services.FCMService
import com.dorvano.hr.splash.model.LatestVersion
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.StandInAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** App update from MainActivity: the remote config's latest version (RemoteConfigFetchWorker) and the store's update (AppUpdateWorker). */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The process-wide instance, which the app's config worker also reads, so values set here
     * reach it.
     */
    private val remoteConfig = FirebaseRemoteConfig.getInstance()
    private lateinit var server: BackendServer

    @Before
    fun loggedInAtTheStandIn() {
        server = BackendServer.start()
        app.freshInstallAt(server)
        app.saveSession(server, "courier", "courier123")
    }

    @After
    fun stopTheStandIns() {
        server.stop()
        // An update left running would be kept (KEEP) by the next test's start.
        WorkManager.getInstance(app).cancelAllWork().result.get()
        // The Remote Config and Play stand-ins live as long as the process.
        (AppUpdateManagerFactory.create(app) as StandInAppUpdateManager).reset()
        // A null server value and a fresh activation leave no latest version for the next test to
        // read.
        remoteConfig.setServerValue(LatestVersion.KEY, null)
        remoteConfig.fetchAndActivate()
    }

    @Test
    fun anOfferedUpdateIsDownloadedThenInstalledWithItsNotifications() = withOfferedUpdate { store ->
        assertEquals(AppUpdateType.FLEXIBLE, store.startedUpdateType)
        // Each reported state reaches the app, which posts under the same id: the title reads
        // downloading, then installing.
        store.reportInstallState(InstallStatus.DOWNLOADING)
        assertEquals(app.getString(R.string.downloading), updateNotification().extras.getString(Notification.EXTRA_TITLE))
        store.reportInstallState(InstallStatus.DOWNLOADED)
        assertEquals(app.getString(R.string.installing), updateNotification().extras.getString(Notification.EXTRA_TITLE))
        // After the download the app must go on to complete the update with no further input.
        compose.waitUntil(10_000) { store.updateCompleted }
    }

    @Test
    fun aFailedInstallPostsANotificationThatOpensTheApp() = withOfferedUpdate { store ->
        store.reportInstallState(InstallStatus.FAILED)
        val posted = updateNotification()
        assertEquals(app.getString(R.string.update), posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(app.getString(R.string.installation_error), posted.extras.getString(Notification.EXTRA_TEXT))
        // Tapping the failure notification launches MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component?.className)
        // A failed install must never be completed.
        assertFalse(store.updateCompleted)
    }

    @Test
    fun aPushAfterAFailedInstallStillOpensTheNotificationsTab() = withOfferedUpdate { store ->
        store.reportInstallState(InstallStatus.FAILED)
        Robolectric.setupService(FCMService::class.java).onMessageReceived(
            RemoteMessage.Builder("hr@fcm").addData("title", "Shift plan").addData("body", "Next week's plan is out").build()
        )
        // The push is looked up under its own id, distinct from the 24000 used for update
        // notifications, so both can be present; its intent must still carry NOTIFICATION_SCREEN
        // as true.
        val push = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(24214)
        assertTrue(shadowOf(push.contentIntent).savedIntent.getBooleanExtra("NOTIFICATION_SCREEN", false))
    }

    @Test
    fun aRequiredVersionTheConfigWorkerActivatesShowsTheUpdateDialog() {
        // The dialog is expected here and not with 265 in the next test, so 266 must count as
        // newer than the installed version while 265 does not.
        remoteConfig.setServerValue(LatestVersion.KEY, """{"version":266,"priority":1}""")
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(10_000) {
                compose.onAllNodesWithText(app.getString(R.string.new_version_available)).fetchSemanticsNodes().isNotEmpty()
            }
        }
    }

    @Test
    fun aRequiredVersionNoNewerThanTheAppLetsTheStartGoOn() {
        remoteConfig.setServerValue(LatestVersion.KEY, """{"version":265,"priority":1}""")
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(10_000) { compose.homeTabSelected(app) }
            // The start went on: the shift preference tab comes from it.
            compose.waitUntil(10_000) {
                compose.onAllNodesWithContentDescription(app.getString(R.string.shifts_preference)).fetchSemanticsNodes().isNotEmpty()
            }
            // The update dialog is absent.
            assertTrue(compose.onAllNodesWithText(app.getString(R.string.new_version_available)).fetchSemanticsNodes().isEmpty())
        }
    }

    /** The store offers an update; the start enqueues AppUpdateWorker, which starts the update flow. */
    private fun withOfferedUpdate(steps: (StandInAppUpdateManager) -> Unit) {
        // The cast relies on the factory returning StandInAppUpdateManager here;
        // setUpdateAvailable(266) makes it offer an update.
        val store = AppUpdateManagerFactory.create(app) as StandInAppUpdateManager
        store.setUpdateAvailable(266)
        ActivityScenario.launch(MainActivity::class.java).use {
            // The start's remote config worker, then the update worker, run on WorkManager's threads.
            val deadline = System.currentTimeMillis() + 30_000
            // Polled by hand for up to 30 s, idling the main looper each round so work posted
            // there runs; the limit is longer because two workers run one after the other.
            while (store.startedUpdateType == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            // steps runs while the activity is still open; use closes it afterwards, also when
            // steps throws.
            steps(store)
        }
    }

    private fun updateNotification(): Notification =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(24000)
}
