/*
 * Runs the token check inside the account repository's dispatcher and passes the result to the
 * model as a reduce action.
 */
package com.dorvano.hr.splash.ui

import kotlinx.coroutines.withContext

@Suppress("unchecked_cast")
class FetchTokenAction(private val model: SplashViewModel) {
    suspend fun run() {
        val result = withContext(model.accountStore.repository.dispatcher) {
            data.repo.HasTokenSuspend(model.accountStore.repository)()
        }
        model.sendAction(SplashReduceAction.AccessTokenLoaded(result))
    }
}
