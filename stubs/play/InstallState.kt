// Stand-in for Play in-app update's install-state types (see AppUpdateManager.kt): not the real library.
package com.google.android.play.core.install

/**
 * This holds only the status, while the real class also reports download progress and an error
 * code.
 */
class InstallState(private val installStatus: Int) {
    fun installStatus(): Int = installStatus
}

fun interface InstallStateUpdatedListener {
    fun onStateUpdate(state: InstallState)
}
