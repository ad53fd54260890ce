/*
 * Builds a composable lambda that renders one language row through LanguageItem, passing the
 * selected code and selection callback through unchanged.
 */
package changelanguage

import androidx.compose.runtime.Composable
import com.dorvano.gtprofile.changelanguage.ui.LanguageItem
import com.dorvano.gtprofile.profile.ui.model.ProfileUIModel

fun ChangeLanguageContent(
    language: ProfileUIModel.GetLanguageUIModel,
    selectedCode: String,
    onLanguageSelected: (String) -> Unit
): @Composable () -> Unit = {
    LanguageItem(
        model = language,
        selectedCode = selectedCode,
        onLanguageSelected = onLanguageSelected
    )
}
