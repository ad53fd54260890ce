/*
 * Defines the login screen's MVI intents: startup, email/password login, a token request from a
 * partial token and role id, and a language change.
 */
package com.dorvano.gtauth.login.ui.model

import app.base2.MviIntent

sealed class LoginIntent : MviIntent {

    object Init : LoginIntent()

    data class Login(
        val email: String,
        val password: String
    ) : LoginIntent()

    data class GetToken(
        val partialToken: String,
        val roleId: Int
    ) : LoginIntent()

    data class ChangeLanguage(
        val language: String?
    ) : LoginIntent()
}
