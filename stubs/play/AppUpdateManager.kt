// Stand-in for Play in-app update (com.google.android.play:app-update, not served by Maven Central):
// not the real library. Its manager answers "no update available" unless a test calls
// setUpdateAvailable (as the library's own FakeAppUpdateManager does); it never installs anything.
// Only the members the app uses.
package com.google.android.play.core.appupdate

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.UpdateAvailability

class AppUpdateInfo(private val availableVersionCode: Int, private val updateAvailability: Int) {
    fun availableVersionCode(): Int = availableVersionCode
    fun updateAvailability(): Int = updateAvailability
}

interface AppUpdateManager {
    val appUpdateInfo: Task<AppUpdateInfo>
    fun registerListener(listener: InstallStateUpdatedListener)
    fun unregisterListener(listener: InstallStateUpdatedListener)
}

class StandInAppUpdateManager internal constructor() : AppUpdateManager {
    private var availableVersionCode: Int? = null
    private val listeners = mutableListOf<InstallStateUpdatedListener>()

    override val appUpdateInfo: Task<AppUpdateInfo>
        get() = Tasks.forResult(availableVersionCode?.let { AppUpdateInfo(it, UpdateAvailability.UPDATE_AVAILABLE) }
            ?: AppUpdateInfo(0, UpdateAvailability.UPDATE_NOT_AVAILABLE))

    /** Makes the store offer an update to [versionCode]. */
    fun setUpdateAvailable(versionCode: Int) {
        availableVersionCode = versionCode
    }

    override fun registerListener(listener: InstallStateUpdatedListener) {
        listeners.add(listener)
    }

    override fun unregisterListener(listener: InstallStateUpdatedListener) {
        listeners.remove(listener)
    }
}

object AppUpdateManagerFactory {
    private var manager: StandInAppUpdateManager? = null

    @JvmStatic
    fun create(context: Context): AppUpdateManager = synchronized(this) { manager ?: StandInAppUpdateManager().also { manager = it } }
}
