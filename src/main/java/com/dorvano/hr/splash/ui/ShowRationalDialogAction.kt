/*
 * A callback that sends the rationale dialog intent, always with true, whatever Boolean it
 * receives.
 */
package com.dorvano.hr.splash.ui

class ShowRationalDialogAction(private val model: SplashViewModel) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        model.sendIntent(SplashMviIntent.ShowRationalDialog(true))
    }
}
