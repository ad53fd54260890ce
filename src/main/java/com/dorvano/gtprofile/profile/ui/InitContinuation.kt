/*
 * Suspending callback forwarding init result data to the view model as an InitLoaded action.
 */
package com.dorvano.gtprofile.profile.ui

import result.model.InitResultData

class InitContinuation(private val viewModel: ProfileViewModel): suspend (InitResultData) -> Unit {
    override suspend fun invoke(state: InitResultData) {
        viewModel.sendAction(ProfileReduceAction.InitLoaded(state))
    }
}
