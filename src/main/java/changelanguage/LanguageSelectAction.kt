/*
 * Binds a language to a no-argument click action that reports its code.
 */
package changelanguage

import com.dorvano.gtprofile.profile.ui.model.ProfileUIModel

fun LanguageSelectAction(
    onLanguageSelected: (String) -> Unit,
    language: ProfileUIModel.GetLanguageUIModel
): () -> Unit = {
    onLanguageSelected(language.code)
}
