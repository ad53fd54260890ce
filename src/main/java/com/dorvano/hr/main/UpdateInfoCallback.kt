package com.dorvano.hr.main

import com.google.android.play.core.appupdate.AppUpdateInfo
import logging.ErrorReporter

internal class UpdateInfoCallback(
    private val activity: MainActivity,
    private val updateInfoResult: AppUpdateInfo
) : (Boolean) -> Unit {

    /**
     * configFetched is ignored. If sending fails, the error is logged and startup still proceeds.
     */
    override fun invoke(configFetched: Boolean) {
        try {
            activity.mainViewModel.sendIntent(MainMviIntent.GetLatestVersion(
                updateInfoResult
            ))
        } catch (ex: Exception) {
            ErrorReporter.log(ex)
            activity.dispatchProceed()
        }
    }
}
