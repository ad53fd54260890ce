/*
 * Suspending callback that forwards a non-null loaded profile to the view model as a Loaded
 * action; null sends nothing.
 */
package com.dorvano.gtprofile.profile.ui

import com.dorvano.gtprofile.profile.ui.model.ProfileUIModel

class GetProfileContinuation(private val viewModel: ProfileViewModel):
    suspend (ProfileUIModel?) -> Unit {
    override suspend fun invoke(profileModel: ProfileUIModel?) {
        if (profileModel != null) {
            viewModel.sendAction(ProfileReduceAction.Loaded(profileModel))
        }
    }
}
