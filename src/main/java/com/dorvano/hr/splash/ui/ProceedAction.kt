/*
 * A no-argument callback that sends the Proceed intent to the splash model.
 */
package com.dorvano.hr.splash.ui

class ProceedAction(private val model: SplashViewModel) : () -> Unit {
    override fun invoke() {
        model.sendIntent(SplashMviIntent.Proceed)
    }
}
