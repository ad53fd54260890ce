/*
 * Immutable MVI state of the profile screen, where ProfileRedirect carries the single navigation
 * outcome, logout.
 */
package profilestate

import app.base2.LoadState
import app.base2.MviState
import com.dorvano.gtprofile.profile.ui.model.ProfileUIModel

/** The profile screen: the profile and its menu rows, the time zone, the role-change dialog, logout. */
data class ProfileState(
    val loadState: LoadState,
    val profile: ProfileUIModel,
    val profileItems: List<ProfileUIModel.ProfileItemModel>,
    val timeZone: String?,
    val showDialog: Boolean,
    val redirect: ProfileRedirect?,
) : MviState {
    companion object {
        /**
         * The starting state is idle, with an empty profile, no rows and no time zone, the dialog
         * hidden and no redirect.
         */
        val INITIAL = ProfileState(LoadState.IDLE, ProfileUIModel(), emptyList(), null, false, null)
    }
}

enum class ProfileRedirect {
    LOGOUT
}
