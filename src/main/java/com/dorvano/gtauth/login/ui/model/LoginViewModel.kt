/*
 * Runs the login screen as an MVI view model. processIntent turns each intent into use-case calls
 * and reduce actions, and reduce maps each action to a new LoginViewState. The steps chain in one
 * direction. A login result that asks for a full token sends GetToken. A token result with
 * getConfig sends Init. An init result without a forced update sends ChangeLanguage, whose result
 * sets the home navigation event. Stored session data is cleared when the view model is created,
 * and device info is sent after the token step.
 */
package com.dorvano.gtauth.login.ui.model

import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import device.DeviceInfoRequestModel
import devicetoken.DeviceTokenUseCase
import domain.AppLanguageUseCase
import data.repo.ChangeLanguageSuspend
import domain.ChangeLanguageFlow
import domain.ChangeLanguageUseCase
import domain.ConfigUseCase
import domain.DeviceIdUseCase
import domain.InitUseCase
import domain.RolesUseCase
import domain.UserUseCase
import app.event.Event
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.language.ChangeLanguageRequestModel
import app.locale.LocaleManager
import app.login.GetTokenCoroutine
import app.login.LoginNavigation
import app.login.LoginUIModel
import app.login.LoginUserCoroutine
import app.login.LoginViewState
import app.login.TokenUIModel
import app.base2.LoadState
import app.base2.MviViewModel
import network.response.ErrorCode
import result.model.InitResultData
import auth.login.usecase.GetTokenUseCase
import auth.login.usecase.LoginUseCase
import auth.login.usecase.SessionUseCase

/**
 * Several use cases are reached through their repository, storage or provider fields rather than
 * their own methods. Every makeCall here is given the same dispatcher.
 */
class LoginViewModel(
    val loginUseCase: LoginUseCase,
    val sessionUseCase: SessionUseCase,
    val userUseCase: UserUseCase,
    val configUseCase: ConfigUseCase,
    val rolesUseCase: RolesUseCase,
    val getTokenUseCase: GetTokenUseCase,
    val initUseCase: InitUseCase,
    val changeLanguageUseCase: ChangeLanguageUseCase,
    val appLanguageUseCase: AppLanguageUseCase,
    val deviceTokenUseCase: DeviceTokenUseCase,
    val deviceIdUseCase: DeviceIdUseCase,
    val localeManager: LocaleManager,
    val dispatcher: CoroutineDispatcher,
) : MviViewModel<LoginViewState, LoginIntent, LoginReduceAction>(LoginViewState.INITIAL) {

    init {
        // Clear any data left over from a previous session
        viewModelScope.launch {
            // These clears run one after another in a single coroutine. No intent handler waits
            // for them.
            sessionUseCase.loginRepository.clearSession()
            configUseCase.clearConfig()
            userUseCase.repository.nukeLeaveTypes()
            // Only this one key is removed; other entries in the same preferences stay.
            rolesUseCase.storage.preferences.edit().remove("KEY_USER_ROLES").apply()
        }
    }

    override fun processIntent(intent: LoginIntent) {
        when (intent) {
            is LoginIntent.Login -> {
                // LoginStarted is sent before the call, so the state shows LOADING while the
                // request runs.
                sendAction(LoginReduceAction.LoginStarted)
                // The result is cast to LoginUIModel?, so a null model still reaches reduce. There
                // it skips the token step but sets LOADED.
                makeCall(
                    dispatcher = dispatcher,
                    call = { LoginUserCoroutine(this, intent.email, intent.password)() },
                    onError = { error -> sendAction(LoginReduceAction.LoginError(error)) },
                    onCollect = { model ->
                        sendAction(LoginReduceAction.AuthenticateUIData(model as LoginUIModel?))
                    },
                )
            }

            is LoginIntent.GetToken -> {
                sendAction(LoginReduceAction.GetTokenStarted)
                // onError ignores the error details; GetTokenError only moves the state to ERROR.
                makeCall(
                    dispatcher = dispatcher,
                    call = { GetTokenCoroutine(this, intent.partialToken, intent.roleId)() },
                    onError = { sendAction(LoginReduceAction.GetTokenError) },
                    onCollect = { model ->
                        sendAction(LoginReduceAction.GetTokenLoaded)
                        if ((model as TokenUIModel?)?.getConfig == true) {
                            // Init is requested only when getConfig is true. Otherwise the flow
                            // ends at LOADED with no navigation event.
                            sendIntent(LoginIntent.Init)

                            // After successful login, obtain the FCM (Firebase Cloud Messaging) token
                            FirebaseMessaging.getInstance().getToken().addOnSuccessListener { token ->
                                // Obtain device ID and create device info model
                                viewModelScope.launch {
                                    // The device ID is read inside the coroutine, so it is fetched
                                    // only after the messaging token has arrived.
                                    DeviceInfoRequestModel(deviceIdUseCase.provider.getDeviceId(), token).apply {
                                        deviceTokenUseCase.repository.sendDeviceInfo(
                                            this,
                                        )
                                    }
                                }
                            }
                        }
                    },
                )
            }

            is LoginIntent.Init -> {
                // The state stays LOADING from here until InitLoaded or ChangeLanguageLoaded
                // replaces it.
                sendAction(LoginReduceAction.InitStarted)
                viewModelScope.launch {
                    // The language sync has no onCollect or onError, so none of its results
                    // produce a reduce action.
                    makeCall(
                        dispatcher = dispatcher,
                        call = {
                            val request = ChangeLanguageRequestModel(localeManager.getLanguage())
                            ChangeLanguageFlow(
                                changeLanguageUseCase.repository.changeLanguage(request),
                                changeLanguageUseCase,
                            )
                        },
                    )
                    // Init data goes to InitLoaded, which chooses between the force-update dialog
                    // and the language step.
                    makeCall(
                        dispatcher = dispatcher,
                        call = { initUseCase.getInit() },
                        onCollect = { data ->
                            sendAction(LoginReduceAction.InitLoaded(data as InitResultData?))
                        },
                    )
                }
            }

            is LoginIntent.ChangeLanguage -> {
                viewModelScope.launch {
                    // A null language skips the repository, and success stays null. reduce treats
                    // null the same as false.
                    val success = intent.language?.let { ChangeLanguageSuspend(appLanguageUseCase.repository, it)() }
                    sendAction(LoginReduceAction.ChangeLanguageLoaded(success))
                }
            }
        }
    }

    /**
     * reduce returns a new state for each action. Some branches also send a follow-up intent,
     * which continues the chain.
     */
    override fun reduce(state: LoginViewState, action: LoginReduceAction): LoginViewState {
        return when (action) {
            is LoginReduceAction.AuthenticateUIData -> {
                val authenticateUIData = action.data
                // When getFullToken is true, roles must hold at least one entry, because only
                // roles[0] supplies the role ID.
                if (authenticateUIData != null && authenticateUIData.getFullToken) {
                    sendIntent(
                        LoginIntent.GetToken(
                            authenticateUIData.partialToken,
                            authenticateUIData.roles[0].roleId,
                        ),
                    )
                }
                // LOADED is set here even when GetToken was just sent. GetTokenStarted then sets
                // LOADING again.
                state.copy(
                    loadState = LoadState.LOADED,
                    authenticateUIData = action.data,
                )
            }

            is LoginReduceAction.InitLoaded ->
                if (action.data?.accessUiModel?.forceUpdate == true) {
                    // A forced update ends the chain. No ChangeLanguage is sent, so navigateToHome
                    // is not set on this path.
                    state.copy(
                        loadState = LoadState.LOADED,
                        showForceUpdateDialog = Event(true),
                    )
                } else {
                    // Without a forced update, the language returned by init is applied next.
                    // The state is left unchanged, so loading continues until
                    // ChangeLanguageLoaded.
                    sendIntent(LoginIntent.ChangeLanguage(action.data?.language))
                    state
                }

            is LoginReduceAction.ChangeLanguageLoaded -> state.copy(
                loadState = LoadState.LOADED,
                navigateToHome = if (action.data == true) {
                    // Only a true result chooses FORCE_RESTART. False and null, including a
                    // skipped language change, fall to DIRECT.
                    Event(LoginNavigation.FORCE_RESTART)
                } else {
                    Event(LoginNavigation.DIRECT)
                },
            )

            is LoginReduceAction.LoginStarted -> state.copy(loadState = LoadState.LOADING)
            is LoginReduceAction.LoginError -> when (action.error?.code) {
                // The error code is compared with the codes of ErrorCode entries. A username or
                // password error puts its message into the matching field. Any other code, or a
                // null error, only sets ERROR.
                ErrorCode.RC_WRONG_USERNAME.code -> state.copy(usernameError = action.error?.message, loadState = LoadState.ERROR)
                ErrorCode.RC_WRONG_PASSWORD.code -> state.copy(passwordError = action.error?.message, loadState = LoadState.ERROR)
                else -> state.copy(loadState = LoadState.ERROR)
            }

            LoginReduceAction.GetTokenLoaded -> state.copy(loadState = LoadState.LOADED)
            is LoginReduceAction.GetTokenStarted -> state.copy(loadState = LoadState.LOADING)
            is LoginReduceAction.InitStarted -> state.copy(
                loadState = LoadState.LOADING,
            )
            LoginReduceAction.GetTokenError -> state.copy(loadState = LoadState.ERROR)
        }
    }
}
