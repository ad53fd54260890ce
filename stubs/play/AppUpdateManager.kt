// Stand-in for Play in-app update (com.google.android.play:app-update, not served by Maven Central):
// not the real library. Its manager answers "no update available" unless a test calls
// setUpdateAvailable (as the library's own FakeAppUpdateManager does); an update flow it is asked to
// start shows no store UI, and goes through the install states a test reports with reportInstallState.
// Only the members the app uses.
package com.google.android.play.core.appupdate

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.common.IntentSenderForResultStarter

class AppUpdateInfo(private val availableVersionCode: Int, private val updateAvailability: Int, private val installStatus: Int) {
    fun availableVersionCode(): Int = availableVersionCode
    fun updateAvailability(): Int = updateAvailability
    fun installStatus(): Int = installStatus
}

interface AppUpdateManager {
    val appUpdateInfo: Task<AppUpdateInfo>
    fun registerListener(listener: InstallStateUpdatedListener)
    fun unregisterListener(listener: InstallStateUpdatedListener)
    fun startUpdateFlowForResult(info: AppUpdateInfo, updateType: Int, starter: IntentSenderForResultStarter, requestCode: Int): Boolean
    fun completeUpdate(): Task<Void?>
}

class StandInAppUpdateManager internal constructor() : AppUpdateManager {
    private var availableVersionCode: Int? = null
    private var installStatus = InstallStatus.UNKNOWN
    private val listeners = mutableListOf<InstallStateUpdatedListener>()

    /** The update type of the flow the app started (null until it starts one). */
    @Volatile
    var startedUpdateType: Int? = null
        private set
    @Volatile
    var updateCompleted = false
        private set

    override val appUpdateInfo: Task<AppUpdateInfo>
        get() = synchronized(this) {
            // This answers at once from the state a test set, whereas the real task asks the Play
            // Store and can fail.
            Tasks.forResult(availableVersionCode?.let { AppUpdateInfo(it, UpdateAvailability.UPDATE_AVAILABLE, installStatus) }
                ?: AppUpdateInfo(0, UpdateAvailability.UPDATE_NOT_AVAILABLE, installStatus))
        }

    /** Back to no update offered and none started (the manager lives as long as the process); a test's call. */
    fun reset() = synchronized(this) {
        availableVersionCode = null
        installStatus = InstallStatus.UNKNOWN
        startedUpdateType = null
        updateCompleted = false
    }

    /** Makes the store offer an update to [versionCode]. */
    fun setUpdateAvailable(versionCode: Int) = synchronized(this) {
        availableVersionCode = versionCode
    }

    /** The started update moves to [status] (an InstallStatus code): the registered listeners are told. */
    fun reportInstallState(status: Int) {
        val told = synchronized(this) {
            check(startedUpdateType != null) { "no update flow was started" }
            installStatus = status
            listeners.toList()
        }
        told.forEach { it.onStateUpdate(InstallState(status)) }
    }

    override fun registerListener(listener: InstallStateUpdatedListener) = synchronized(this) {
        listeners.add(listener)
        Unit
    }

    override fun unregisterListener(listener: InstallStateUpdatedListener) = synchronized(this) {
        listeners.remove(listener)
        Unit
    }

    /** Starts the flow only for an offered update; the store's consent screen is not shown. */
    override fun startUpdateFlowForResult(info: AppUpdateInfo, updateType: Int, starter: IntentSenderForResultStarter, requestCode: Int): Boolean =
        synchronized(this) {
            // The starter is never called, so no activity result with requestCode comes back.
            // Unlike the real manager, this one does not check whether updateType is allowed for
            // the offered update.
            if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE || availableVersionCode == null) return false
            startedUpdateType = updateType
            installStatus = InstallStatus.PENDING
            true
        }

    /** Installs a downloaded update (the app restarts into it on a device). */
    override fun completeUpdate(): Task<Void?> = synchronized(this) {
        if (installStatus != InstallStatus.DOWNLOADED) return Tasks.forException(IllegalStateException("no downloaded update"))
        updateCompleted = true
        installStatus = InstallStatus.INSTALLING
        Tasks.forResult(null)
    }
}

object AppUpdateManagerFactory {
    private var manager: StandInAppUpdateManager? = null

    @JvmStatic
    fun create(context: Context): AppUpdateManager = synchronized(this) { manager ?: StandInAppUpdateManager().also { manager = it } }
}
