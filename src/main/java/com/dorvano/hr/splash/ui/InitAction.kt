/*
 * Wraps an already computed init result in a reduce action and passes it straight to the model.
 */
package com.dorvano.hr.splash.ui

import result.model.InitResultData

@Suppress("unchecked_cast")
class InitAction(private val model: SplashViewModel) {
    fun run(result: InitResultData) {
        model.sendAction(SplashReduceAction.InitLoaded(result))
    }
}
