/*
 * Immutable state for the main screen. MainViewModel starts from getInitial, and each reduce step
 * returns a copy with only the changed fields replaced.
 */
package com.dorvano.hr.main

import app.base2.LoadState
import app.base2.MviState
import com.google.android.play.core.appupdate.AppUpdateInfo
import auth.LoginState
import com.dorvano.hr.splash.model.LatestVersion

data class MainState(val loadState: LoadState,
                     val loginState: LoginState,
                     val enableShiftPref: Boolean,
                     val showForceUpdateDialog: Boolean,
                     val latestVersion: LatestVersion,
                     val appUpdateInfo: AppUpdateInfo?
) : MviState {

    companion object {
        /**
         * Every getInitial call returns this one instance: idle, logged out, shift preference off,
         * no forced update, and appUpdateInfo null until a LatestVersionLoaded action sets it.
         */
        private val initial = MainState(
                loadState = LoadState.IDLE,
                loginState = LoginState.LOGOUT,
                enableShiftPref = false,
                showForceUpdateDialog = false,
                latestVersion = LatestVersion(0, 0),
                appUpdateInfo = null
        )

        fun getInitial(): MainState {
            return initial
        }
    }
}
