/*
 * Screen state for language selection: the offered languages, whether a change took effect, and
 * the load status.
 */
package changelanguage

import app.base2.LoadState
import app.base2.MviState
import com.dorvano.gtprofile.profile.ui.model.ProfileUIModel

data class ChangeLanguageState(
    val availableLanguages: List<ProfileUIModel.GetLanguageUIModel>,
    val isLanguageChanged: Boolean,
    val loadState: LoadState,
) : MviState {
    companion object {
        /**
         * Starting state with no languages, no change made and an idle load.
         */
        val DEFAULT = ChangeLanguageState(
            availableLanguages = emptyList(),
            isLanguageChanged = false,
            loadState = LoadState.IDLE
        )
    }
}
