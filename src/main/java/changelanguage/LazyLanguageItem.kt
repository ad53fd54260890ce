/*
 * Supplies the per-index content lambda for a lazy language list, rendering LanguageItem for
 * languages[index] and then, except after the final entry, a padded divider tagged for tests.
 */
package changelanguage

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import app.ui.components.Divider
import com.dorvano.gtprofile.changelanguage.ui.LanguageItem
import com.dorvano.gtprofile.profile.ui.model.ProfileUIModel
import com.dorvano.hr.R

fun LazyLanguageItem(
    languages: List<ProfileUIModel.GetLanguageUIModel>,
    selectedCode: String,
    onLanguageSelected: (String) -> Unit,
    allLanguages: List<ProfileUIModel.GetLanguageUIModel>
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    LanguageItem(
        model = languages[index],
        selectedCode = selectedCode,
        onLanguageSelected = onLanguageSelected
    )
    // divider between items, none after the last one
    if (index < allLanguages.lastIndex) {
        // The index is checked against allLanguages rather than languages, so the two lists must
        // line up; with three entries, indices 0 and 1 get a divider and index 2 does not.
        Divider(
            modifier = Modifier
                .padding(vertical = dimensionResource(R.dimen.spacing_normal_plus))
                .testTag("CL_DIVIDER")
        )
    }
}
