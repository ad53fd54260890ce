/*
 * A no-argument callback that asks the model to show the not-granted dialog.
 */
package com.dorvano.hr.splash.ui

class ShowNotGrantedDialogAction(private val model: SplashViewModel) : () -> Unit {
    override fun invoke() {
        model.sendIntent(SplashMviIntent.ShowNotGrantedDialog(true))
    }
}
