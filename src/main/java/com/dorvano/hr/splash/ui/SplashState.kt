/*
 * Holds the splash screen's immutable MVI state: a load status, navigation targets, version and
 * update info, and the flags for the permission dialogs. Each change is made with copy, starting
 * from initial.
 */
package com.dorvano.hr.splash.ui

import app.base2.LoadState
import app.base2.MviState
import app.login.LoginNavigation
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.dorvano.hr.splash.model.LatestVersion

data class SplashState(
  val loadState: LoadState,
  val showForceUpdateDialog: Boolean,
  val navigateToHome: LoginNavigation?,
  val navigateToLogin: Boolean,
  val latestVersion: LatestVersion,
  val appUpdateInfo: AppUpdateInfo?,
  val showRationalDialog: Boolean,
  val showNotGrantedDialog: Boolean,
  val askPermission: Boolean
) : MviState {

  companion object {
    /**
     * Starting point: LOADING, with every dialog, permission and navigation flag off and both
     * nullable fields null.
     */
    val initial = SplashState(
      loadState = LoadState.LOADING,
      showForceUpdateDialog = false,
      navigateToHome = null,
      navigateToLogin = false,
      latestVersion = LatestVersion(0, 0),
      appUpdateInfo = null,
      showRationalDialog = false,
      showNotGrantedDialog = false,
      askPermission = false
    )
  }
}
