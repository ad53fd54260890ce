package com.dorvano.gtprofile.profile.ui

import app.login.TokenUIModel
import result.model.InitResultData

// Runs after a role switch: ends the switch state and reloads the profile when the token's flag is set.
internal class SwitchRoleCollector(
    private val viewModel: ProfileViewModel,
) : suspend (TokenUIModel?) -> Unit {

    /**
     * SwitchRoleLoaded is sent first and unconditionally, so the switch state ends even when no
     * reload follows.
     */
    override suspend fun invoke(token: TokenUIModel?) {
        viewModel.sendAction(ProfileReduceAction.SwitchRoleLoaded)
        // A null token or a config that is not true skips the reload.
        if (token?.getConfig == true) {
            viewModel.sendAction(ProfileReduceAction.Loading)
            // InitContinuation is passed as the finish step of the refresh call.
            viewModel.makeCall(
                viewModel.dispatcher,
                false,
                { viewModel.initUseCase.getInit() },
                onError = null,
                onCollect = { InitContinuation(viewModel)(it as InitResultData) },
            )
        }
    }
}
