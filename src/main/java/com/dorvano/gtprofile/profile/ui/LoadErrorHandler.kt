/*
 * Callback that reports an error state to the view model as a LoadError action.
 */
package com.dorvano.gtprofile.profile.ui

import common.ErrorState

class LoadErrorHandler(private val viewModel: ProfileViewModel): (ErrorState) -> Unit {
    override fun invoke(state: ErrorState) {
        viewModel.sendAction(ProfileReduceAction.LoadError(state))
    }
}
