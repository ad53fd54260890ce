/*
 * Lists the actions that carry login screen state changes. Init, login and token each have a
 * started action, while a language change reports only its loaded result.
 */
package com.dorvano.gtauth.login.ui.model

import app.base2.MviAction

import app.login.LoginUIModel

import common.ErrorState
import result.model.InitResultData

sealed class LoginReduceAction : MviAction {

    object InitStarted : LoginReduceAction()

    data class InitLoaded(
        val data: InitResultData?
    ) : LoginReduceAction()

    object LoginStarted : LoginReduceAction()

    data class LoginError(
        val error: ErrorState?
    ) : LoginReduceAction()

    data class AuthenticateUIData(
        val data: LoginUIModel?
    ) : LoginReduceAction()

    data class ChangeLanguageLoaded(
        val data: Boolean?
    ) : LoginReduceAction()

    object GetTokenStarted : LoginReduceAction()

    /**
     * Unlike LoginError, this carries no ErrorState, so a token failure brings no detail.
     */
    object GetTokenError : LoginReduceAction()

    object GetTokenLoaded : LoginReduceAction()
}
