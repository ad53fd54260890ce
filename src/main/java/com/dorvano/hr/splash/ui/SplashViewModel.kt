/*
 * Runs the splash start-up flow as an MVI loop in which intents trigger work and reduce actions
 * produce new SplashState copies. Construction clears the stored config. A FetchToken intent, sent
 * directly or through Proceed, routes the user to login or to an init fetch. The init result then
 * leads to a force-update dialog, a language change or a direct home navigation. Several reduce
 * branches send further intents as side effects, so one intent can chain through several actions.
 */
package com.dorvano.hr.splash.ui

import androidx.lifecycle.viewModelScope
import account.AccountStore
import app.base2.LoadState
import app.base2.MviViewModel
import app.login.LoginNavigation
import com.dorvano.hr.splash.model.LatestVersion
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import data.repo.ChangeLanguageSuspend
import domain.AppLanguageUseCase
import domain.ConfigUseCase
import domain.InitUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import result.model.InitResultData

/**
 * ViewModel used to communicate with model , operations are handled here
 */

class SplashViewModel(
  val accountStore: AccountStore,
  private val initUseCase: InitUseCase,
  private val configUseCase: ConfigUseCase,
  val appLanguageUseCase: AppLanguageUseCase,
  private val remoteConfig: FirebaseRemoteConfig,
  private val dispatcher: CoroutineDispatcher
) : MviViewModel<SplashState, SplashMviIntent, SplashReduceAction>(SplashState.initial) {

  /**
   * The clear runs in a launched coroutine, so it is not awaited before later intents are
   * processed.
   */
  init {
    sendIntent(SplashMviIntent.NukeInit)
  }

  override fun processIntent(mviIntent: SplashMviIntent) {
    when (mviIntent) {
      SplashMviIntent.FetchInit -> {
        sendAction(SplashReduceAction.Loading)
        // The collected value is cast to InitResultData?, so a value of any other non-null type
        // would throw ClassCastException here.
        makeCall(dispatcher, false, { initUseCase.getInit() }, null, onCollect = {
          sendAction(SplashReduceAction.InitLoaded(it as InitResultData?))
        })
      }
      SplashMviIntent.FetchToken -> viewModelScope.launch {
        sendAction(SplashReduceAction.AccessTokenLoaded(accountStore.isAccessTokenExist()))
      }
      is SplashMviIntent.GetLatestVersion -> {
        // A remote value that Gson cannot parse becomes null, and the reducer then builds a
        // fallback version.
        val version = try {
          Gson().fromJson(remoteConfig.getString(LatestVersion.KEY), LatestVersion::class.java)
        } catch (e: Exception) {
          null
        }
        // The intent must carry update info; a null value throws NullPointerException here.
        sendAction(SplashReduceAction.LatestVersionLoaded(version, mviIntent.updateInfoResult!!))
      }
      SplashMviIntent.NukeInit -> viewModelScope.launch {
        configUseCase.clearConfig()
      }
      is SplashMviIntent.FetchChangeLanguage -> {
        val newLang = mviIntent.newLang
        viewModelScope.launch {
          // The invoked ChangeLanguageSuspend returns whether the language actually changed, and
          // that decides whether navigation forces a restart.
          sendAction(SplashReduceAction.ChangeLanguageLoaded(ChangeLanguageSuspend(appLanguageUseCase.repository, newLang)()))
        }
      }
      is SplashMviIntent.ShowNotGrantedDialog -> {
        sendAction(SplashReduceAction.ShowNotGrantedDialog(mviIntent.show))
      }
      is SplashMviIntent.ShowRationalDialog -> {
        sendAction(SplashReduceAction.ShowRationalDialog(mviIntent.show))
      }
      is SplashMviIntent.AskPermission -> {
        sendAction(SplashReduceAction.AskPermission(mviIntent.askPermission))
      }
      SplashMviIntent.Proceed -> { // closes both dialogs, resets the permission request and goes on with the token check
        sendAction(SplashReduceAction.ShowNotGrantedDialog(false))
        sendAction(SplashReduceAction.ShowRationalDialog(false))
        sendAction(SplashReduceAction.AskPermission(false))
        sendIntent(SplashMviIntent.FetchToken)
      }
    }
  }

  /**
   * Branches that send an intent return an unchanged copy, so loadState keeps its current value
   * until the chained work reports back.
   */
  override fun reduce(state: SplashState, reduceAction: SplashReduceAction): SplashState {
    return when (reduceAction) {

      is SplashReduceAction.AccessTokenLoaded -> {
        // With a token present, the chain runs FetchInit, then Loading, then InitLoaded; without
        // one, only navigateToLogin is set.
        if (reduceAction.isAccessToken) {
          sendIntent(SplashMviIntent.FetchInit)
          state.copy()
        } else {
          state.copy(navigateToLogin = true)
        }
      }

      is SplashReduceAction.InitLoaded -> {
        // Only an explicit true forces the update; a null init result has no language, so it goes
        // straight to home.
        if (reduceAction.initUiModel?.accessUiModel?.forceUpdate == true) {
          state.copy(loadState = LoadState.LOADED, showForceUpdateDialog = true)
        } else {
          val language = reduceAction.initUiModel?.language
          if (language != null) {
            sendIntent(SplashMviIntent.FetchChangeLanguage(language))
            state.copy()
          } else {
            state.copy(loadState = LoadState.LOADED, navigateToHome = LoginNavigation.DIRECT)
          }
        }
      }

      is SplashReduceAction.LatestVersionLoaded -> {
        // If remote config gave nothing usable, the version is built from the Play update info's
        // availableVersionCode, with 0 as its second value.
        state.copy(latestVersion = reduceAction.latestVersion
            ?: LatestVersion(reduceAction.updateInfoResult.availableVersionCode(), 0), appUpdateInfo = reduceAction.updateInfoResult)
      }


      SplashReduceAction.Loading -> state.copy(loadState = LoadState.LOADING)
      is SplashReduceAction.ChangeLanguageLoaded -> {
        // A changed language gives FORCE_RESTART; an unchanged one gives DIRECT.
        state.copy(loadState = LoadState.LOADED, navigateToHome = if (reduceAction.isLangChanged) {
          LoginNavigation.FORCE_RESTART
        } else {
          LoginNavigation.DIRECT
        })
      }

      is SplashReduceAction.ShowNotGrantedDialog -> {
        state.copy(showNotGrantedDialog = reduceAction.show)
      }
      is SplashReduceAction.ShowRationalDialog -> {
        state.copy(showRationalDialog = reduceAction.show)
      }
      is SplashReduceAction.AskPermission -> {
        state.copy(askPermission = reduceAction.askPermission)
      }
    }
  }
}
