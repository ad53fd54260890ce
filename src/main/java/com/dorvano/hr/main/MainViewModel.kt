/*
 * Drives app startup: intents look up the login status, the shift preference and the latest
 * required version, and each result becomes a reduce action that updates MainState. Proceed fans
 * out into FetchShiftPref and GetLoginStatus. GetLatestVersion brings in the Play update info from
 * outside. The token and preference lookups run in viewModelScope coroutines, so their actions
 * arrive later and in no fixed order. The version lookup reads remote config directly without
 * launching a coroutine.
 */
package com.dorvano.hr.main

import account.AccountStore
import androidx.lifecycle.viewModelScope
import app.base2.LoadState
import app.base2.MviViewModel
import app.config.datasource.ShiftPrefFeatureCollector
import app.config.datasource.ShiftPrefFeatureRecovery
import auth.LoginState
import com.dorvano.hr.splash.model.LatestVersion
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import config.BuildConfig
import javax.inject.Inject
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import domain.DataSourceAdapter

class MainViewModel @Inject constructor(
    private val sessionStore: DataSourceAdapter,
    private val remoteConfig: FirebaseRemoteConfig,
    private val tokenManager: AccountStore,
) : MviViewModel<MainState, MainMviIntent, MainReduceAction>(
        MainState.getInitial()
    ) {

    override fun processIntent(mviIntent: MainMviIntent) {
        if (mviIntent is MainMviIntent.GetLatestVersion) {
            var latestVersion: LatestVersion? = null
            try {
                // Gson parses the raw remote config string. On a parse failure, reduce later
                // substitutes the Play update's available version code.
                latestVersion = Gson().fromJson(remoteConfig.getString(LatestVersion.KEY), LatestVersion::class.java)
            } catch (ex: Exception) {
                // Unparsable remote value: latestVersion stays null
            }
            sendAction(MainReduceAction.LatestVersionLoaded(latestVersion, mviIntent.updateInfoResult))
        } else if (mviIntent == MainMviIntent.FetchShiftPref) {
            viewModelScope.launch {
                // DataStore's data flow emits the stored preferences and again after each change,
                // so this collection runs until it fails or viewModelScope is cancelled. Each
                // FetchShiftPref starts another such collection.
                sessionStore.localDataSource.preferences.dataStore
                    .data
                    .catch { ShiftPrefFeatureRecovery(this, it).recover() }
                    .collect(
                        ShiftPrefFeatureCollector(FlowCollector<Boolean?> { v ->
                            currentCoroutineContext().ensureActive()
                            // ensureActive throws once the coroutine is cancelled, so no action is
                            // sent after that. A null value counts as disabled.
                            sendAction(MainReduceAction.ShiftPrefLoaded(v ?: false))
                        })
                    )
            }
        } else if (mviIntent == MainMviIntent.Proceed) {
            // Both lookups run in separate coroutines, so their results may land in either order.
            // loadState turns LOADED only when the token check reports.
            sendIntent(MainMviIntent.FetchShiftPref)
            sendIntent(MainMviIntent.GetLoginStatus)
        } else if (mviIntent == MainMviIntent.GetLoginStatus) {
            viewModelScope.launch {
                val hasToken = tokenManager.isAccessTokenExist()
                sendAction(MainReduceAction.AccessTokenLoaded(hasToken))
            }
        }
    }

    override fun reduce(state: MainState, action: MainReduceAction): MainState {
        return when (action) {
            is MainReduceAction.AccessTokenLoaded -> {
                // This is the only action that sets loadState to LOADED, whether or not a token
                // exists.
                val loginState = if (action.isToken) LoginState.LOGIN else LoginState.LOGOUT
                state.copy(
                    loadState = LoadState.LOADED,
                    loginState = loginState
                )
            }
            is MainReduceAction.LatestVersionLoaded -> {
                var latestVersion = action.latestVersion
                // No remote version: fall back to the update info's version code
                if (latestVersion == null) {
                    latestVersion = LatestVersion(
                        action.updateInfoResult.availableVersionCode(),
                        0
                    )
                }
                // Example: priority 2 and version 120 with VERSION_CODE 118 shows the dialog.
                // Priority 0 never shows it, and neither does a version equal to VERSION_CODE.
                state.copy(
                    // A newer version with a priority is required: the update dialog, and no start.
                    showForceUpdateDialog = latestVersion.priority > 0 && latestVersion.version > BuildConfig.VERSION_CODE,
                    latestVersion = latestVersion,
                    appUpdateInfo = action.updateInfoResult
                )
            }
            is MainReduceAction.ShiftPrefLoaded -> {
                state.copy(
                    enableShiftPref = action.enableShiftPref
                )
            }
        }
    }
}
