/*
 * Screen intents for the profile view model; a role switch passes through a confirm-or-cancel step
 * before the switch call is made.
 */
package com.dorvano.gtprofile.profile.ui

import app.base2.MviIntent

sealed class ProfileMviIntent : MviIntent {
    object InitScreen : ProfileMviIntent()
    object LoadProfile : ProfileMviIntent()

    object Logout : ProfileMviIntent()

    object SwitchRole : ProfileMviIntent()
    object SwitchRoleConfirmed : ProfileMviIntent()
    object SwitchRoleCanceled : ProfileMviIntent()

}
