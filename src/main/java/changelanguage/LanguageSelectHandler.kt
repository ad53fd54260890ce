/*
 * Produces a one-argument handler that reports the bound language's code whatever model it
 * receives.
 */
package changelanguage

import com.dorvano.gtprofile.profile.ui.model.ProfileUIModel

fun LanguageSelectHandler(
    onLanguageSelected: (String) -> Unit,
    language: ProfileUIModel.GetLanguageUIModel
): (ProfileUIModel.GetLanguageUIModel) -> Unit = {
    onLanguageSelected(language.code)
}
