/*
 * Opens the change-language route, passing the given language list as URL-encoded JSON in its
 * languages query value, then logs the click with the list's text form.
 */
package app.navigation

import android.net.Uri
import androidx.navigation.NavHostController
import app.locale.Logger
import com.dorvano.gtprofile.profile.ui.model.ProfileUIModel
import com.google.gson.Gson

class ChangeLanguageHandler(private val navController: NavHostController, private val analytics: Logger) : (ArrayList<ProfileUIModel.GetLanguageUIModel>) -> Unit {
    override fun invoke(languageList: ArrayList<ProfileUIModel.GetLanguageUIModel>) {
        // The array form gives Gson a concrete element class and supports contentDeepToString for
        // the log.
        val languages = languageList.toTypedArray()
        navController.navigate("changeLanguage?languages=${Uri.encode(Gson().toJson(languages, Array<ProfileUIModel.GetLanguageUIModel>::class.java))}")
        analytics.logButtonClick("screen_profile", "click_change_language", languages.contentDeepToString())
    }
}
