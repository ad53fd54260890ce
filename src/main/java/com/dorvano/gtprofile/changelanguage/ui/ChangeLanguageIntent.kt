/*
 * The single intent of the language screen: save the chosen language.
 */
package com.dorvano.gtprofile.changelanguage.ui

import app.base2.MviIntent

sealed class ChangeLanguageIntent : MviIntent {
    data class ChangeLanguage(val language: String) : ChangeLanguageIntent()
}
