/*
 * When it receives a non-null language, it calls the repository's nukeLeaveTypes and then sends
 * LanguageChanged(true) to the view model.
 */
package com.dorvano.gtprofile.changelanguage.ui

import app.uimodel.ChangeLanguageUIModel

class ChangeLanguageSuspendBlock(
    private val viewModel: ChangeLanguageViewModel,
) {
    suspend fun invoke(language: ChangeLanguageUIModel?) {
        language ?: return
        viewModel.useCase.repository.nukeLeaveTypes()
        viewModel.sendAction(ChangeLanguageReduceAction.LanguageChanged(true))
    }
}
