// Stand-in for Play in-app update's model constants and intent starter (see AppUpdateManager.kt): not the real library.
package com.google.android.play.core.install.model

object UpdateAvailability {
    const val UNKNOWN = 0
    const val UPDATE_NOT_AVAILABLE = 1
    /**
     * This lacks the real class's DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS value.
     */
    const val UPDATE_AVAILABLE = 2
}

object InstallStatus {
    const val UNKNOWN = 0
    const val PENDING = 1
    const val DOWNLOADING = 2
    const val INSTALLING = 3
    const val INSTALLED = 4
    const val FAILED = 5
    const val CANCELED = 6
    const val DOWNLOADED = 11
}

object AppUpdateType {
    const val FLEXIBLE = 0
    const val IMMEDIATE = 1
}
