/*
 * Actions that MainViewModel's processIntent sends and its reduce folds into MainState, one for
 * each finished lookup: the token check, the version lookup and the shift preference.
 */
package com.dorvano.hr.main

import app.base2.MviAction
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.dorvano.hr.splash.model.LatestVersion

sealed class MainReduceAction : MviAction {
    data class AccessTokenLoaded(val isToken: Boolean) : MainReduceAction()

    data class LatestVersionLoaded(
        val latestVersion: LatestVersion?,
        val updateInfoResult: AppUpdateInfo
    ) : MainReduceAction()

    data class ShiftPrefLoaded(
        val enableShiftPref: Boolean,
    ) : MainReduceAction()
}
