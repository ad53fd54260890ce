/*
 * Reduce actions for saving a language: in progress, finished with whether the language changed,
 * or failed with an optional error state.
 */
package com.dorvano.gtprofile.changelanguage.ui

import app.base2.MviAction
import common.ErrorState

sealed class ChangeLanguageReduceAction : MviAction {
    object Loading : ChangeLanguageReduceAction()
    data class LanguageChanged(val changed: Boolean) : ChangeLanguageReduceAction()
    data class Error(val error: ErrorState?) : ChangeLanguageReduceAction()
}
