/*
 * Intents of MainViewModel: the store's update info, the shift preference, going on with the
 * start, and the login status.
 */
package com.dorvano.hr.main

import app.base2.MviIntent
import com.google.android.play.core.appupdate.AppUpdateInfo

sealed class MainMviIntent : MviIntent {
    /** The store's update info; the latest version itself is read from the remote config. */
    data class GetLatestVersion(val updateInfoResult: AppUpdateInfo) : MainMviIntent()
    object FetchShiftPref : MainMviIntent()
    object Proceed : MainMviIntent()
    object GetLoginStatus : MainMviIntent()
}
