/*
 * Turns an ErrorState into a LoadError action sent to the view model.
 */
package com.dorvano.gthome.ui

import common.ErrorState

class LoadErrorHandler(private val model: HomeViewModel) : (ErrorState) -> Unit {
    override fun invoke(errorState: ErrorState) {
        val e = HomeReduceAction.LoadError(errorState)
        model.sendAction(e)
    }
}
