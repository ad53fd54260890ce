/*
 * Changes the app language inside the repository's own dispatcher, then passes the result to the
 * model as a reduce action.
 */
package com.dorvano.hr.splash.ui

import kotlinx.coroutines.withContext

@Suppress("unchecked_cast")
class FetchChangeLanguageAction(private val model: SplashViewModel, private val language: String) {
    suspend fun run() {
        val result = withContext(model.appLanguageUseCase.repository.dispatcher) {
            data.repo.ChangeLanguageSuspend(model.appLanguageUseCase.repository, language)()
        }
        // This runs back in the caller's context only after withContext has returned.
        model.sendAction(SplashReduceAction.ChangeLanguageLoaded(result))
    }
}
