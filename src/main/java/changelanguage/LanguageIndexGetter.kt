package changelanguage

import com.dorvano.gtprofile.profile.ui.model.ProfileUIModel

// Every item shares the same (null) content type
fun LanguageIndexGetter(languages: List<ProfileUIModel.GetLanguageUIModel?>): (Int) -> Any? = {
    languages[it]
    null
}
