/*
 * Lists the actions the splash reducer consumes: Loading, loaded results, and dialog or permission
 * flags.
 */
package com.dorvano.hr.splash.ui

import app.base2.MviAction
import com.dorvano.hr.splash.model.LatestVersion
import result.model.InitResultData
import com.google.android.play.core.appupdate.AppUpdateInfo

sealed class SplashReduceAction : MviAction {
    object Loading : SplashReduceAction()
    data class AccessTokenLoaded(val isAccessToken: Boolean) : SplashReduceAction()
    /**
     * The remote LatestVersion may be null, but the Play update info is always present.
     */
    data class LatestVersionLoaded(
        val latestVersion: LatestVersion?,
        val updateInfoResult: AppUpdateInfo
    ) : SplashReduceAction()

    data class InitLoaded(val initUiModel: InitResultData?) : SplashReduceAction()
    data class ChangeLanguageLoaded(val isLangChanged:Boolean) : SplashReduceAction()
    /**
     * These three actions carry the same flag as the intents of the same name.
     */
    data class ShowRationalDialog(val show:Boolean) : SplashReduceAction()
    data class ShowNotGrantedDialog(val show:Boolean) : SplashReduceAction()
    data class AskPermission(val askPermission:Boolean) : SplashReduceAction()
}
