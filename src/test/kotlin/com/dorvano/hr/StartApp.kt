/*
 * Runs the real app inside Robolectric without asserting anything, to show what MainActivity draws
 * after a few seconds against whatever backend the properties name. It repeats part of
 * freshInstallAt's setup by hand but leaves DataStore and WorkManager as they are. It then builds
 * the activity and pumps the main looper in step with real time, so replies from background
 * threads get handled. The final frame is drawn into a bitmap with native graphics at the
 * configured 360x640 dp xhdpi size.
 */
package com.dorvano.hr

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config.datasource.HrPreferencesStore
import com.dorvano.hr.main.MainActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowApplication

/**
 * The start command's launcher (README), not a test: surefire's default includes leave it out, so
 * it runs only when named (-Dtest=StartApp). It does the host's part only: points the app at the
 * backend (-Dbackend.url, default http://127.0.0.1:8080/), builds and resumes MainActivity, lets
 * its main looper run for -Dstart.seconds (default 5), and writes a PNG of the window to
 * target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val app: Application = ApplicationProvider.getApplicationContext()
        // The system property wins when set; otherwise the local default is used.
        HrPreferencesStore(app).put(System.getProperty("backend.url") ?: "http://127.0.0.1:8080/", "KeyBaseUrl")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The app's default process, as on a device (WorkManager runs the start's work only there).
        ShadowApplication.setProcessName(app.packageName)
        app.applicationInfo.processName = app.packageName
        // setup() takes the activity through create, start, resume and visible, so the window has
        // its size before it is drawn.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Background work (the token store, the network) posts back to the main looper.
        val seconds = System.getProperty("start.seconds")?.toLong() ?: 5L
        // Each round sleeps 50 ms of wall time and then advances the looper clock by 50 ms, so
        // both clocks move together; 5 seconds gives 100 rounds.
        repeat((seconds * 20).toInt()) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        val view = activity.window.decorView
        // In pixels: 360x640 dp at xhdpi (density 2) gives 720x1280 when the window fills the
        // screen.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // PNG is lossless, so the quality argument of 100 has no effect.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("StartApp: ${view.width}x${view.height} window written to target/start.png")
    }
}
