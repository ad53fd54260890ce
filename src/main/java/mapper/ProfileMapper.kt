/*
 * Builds the profile screen's menu rows from a ProfileUIModel, each row pairing a UiConfigModel
 * (type code, icon, title, right arrow) with its description text.
 */
package mapper

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.SwapHoriz
import app.locale.LocaleManager
import com.dorvano.gtprofile.profile.ui.model.ProfileUIModel
import com.dorvano.gtprofile.profile.ui.model.ProfileUIModel.ProfileItemModel
import com.dorvano.hr.R
import icons.DrawableIds
import icons.IconSpec
import menu.ProfileItemType
import notification2.LocalizedText
import uiconfig.UiConfigModel

/**
 * The profile menu: language (with the current one), change role (only with another role to go to),
 * log out. [localeManager] gives the app's current language.
 */
class ProfileMapper {
    /**
     * Stays null until set from outside; while it is null no language matches, so the language
     * row's description is empty.
     */
    @JvmField
    var localeManager: LocaleManager? = null

    fun map(profile: ProfileUIModel): List<ProfileItemModel> {
        val arrow = IconSpec.Resource(DrawableIds.arrow)
        // The match is on code: with a current language "en", the row shows the name of the entry
        // whose code is "en", and with no match it shows "" rather than null.
        val language = profile.languages.firstOrNull { it.code == localeManager?.getLanguage() }?.languageName ?: ""
        // listOfNotNull drops the change-role row when personInfo or otherProfile is null, so the
        // menu has two or three rows, with language always first and logout always last.
        return listOfNotNull(
            ProfileItemModel(
                UiConfigModel(ProfileItemType.LANGUAGE.code, IconSpec.Vector(Icons.Filled.Language), R.string.language, showDescription = true, rightIcon = arrow),
                LocalizedText.DynamicString(language)
            ),
            profile.personInfo?.otherProfile?.let { otherRole ->
                ProfileItemModel(
                    UiConfigModel(ProfileItemType.CHANGE_ROLE.code, IconSpec.Vector(Icons.Filled.SwapHoriz), R.string.change_role_to, hasTitleArgument = true, rightIcon = arrow),
                    otherRole.text,
                    otherRole
                )
            },
            ProfileItemModel(
                UiConfigModel(ProfileItemType.LOGOUT.code, IconSpec.Vector(Icons.AutoMirrored.Filled.Logout), R.string.logout, rightIcon = arrow),
                LocalizedText.DynamicString("")
            )
        )
    }
}
