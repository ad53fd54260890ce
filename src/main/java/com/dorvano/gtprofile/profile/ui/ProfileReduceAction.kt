/*
 * Reduce actions consumed by the profile view model's reducer; each maps to one state change such
 * as load state, profile, time zone, dialog visibility or a logout redirect.
 */
package com.dorvano.gtprofile.profile.ui

import app.base2.MviAction
import com.dorvano.gtprofile.profile.ui.model.ProfileUIModel
import common.ErrorState
import result.model.InitResultData

sealed class ProfileReduceAction : MviAction {
    object Loading : ProfileReduceAction()

    data class Loaded(
        val profile: ProfileUIModel
    ) : ProfileReduceAction()

    object Logout : ProfileReduceAction()

    data class TimeZoneLoaded(
        val timeZone: String
    ) : ProfileReduceAction()

    /**
     * False closes the dialog both on cancel and just before the confirmed switch call starts.
     */
    data class SwitchRoleConfirmationDialog(val showDialog: Boolean) : ProfileReduceAction()
    object SwitchRoleLoaded : ProfileReduceAction()

    data class InitLoaded(val data: InitResultData?) : ProfileReduceAction()

    data class LoadError(val resultUIModel: ErrorState?) : ProfileReduceAction()
}
