/*
 * Defines a nullable navigation type that carries an array of language UI models. It stores the
 * array in a Bundle as parcelables and parses string values as JSON with Gson.
 */
package language

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import com.dorvano.gtprofile.profile.ui.model.ProfileUIModel.GetLanguageUIModel
import com.google.gson.Gson

object ProfileLanguageArgs {

    /**
     * The suppression covers the untyped getParcelableArray call used below Android 13.
     */
    @Suppress("DEPRECATION")
    val languagesType = object :
        NavType<Array<GetLanguageUIModel>>(isNullableAllowed = true) {
        override fun get(bundle: Bundle, key: String): Array<GetLanguageUIModel>? {

            // From Android 13 the typed lookup is used. Earlier versions read untyped parcelables
            // and keep only the GetLanguageUIModel elements, and a missing key gives null.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableArray(key, GetLanguageUIModel::class.java)
                    ?.mapNotNull { it }
                    ?.toTypedArray()
            } else {
                bundle.getParcelableArray(key)
                    ?.mapNotNull {
                        it.takeIf { it is GetLanguageUIModel } as? GetLanguageUIModel
                    }?.toTypedArray()
            }
        }

        override fun parseValue(value: String): Array<GetLanguageUIModel> {
            return Gson().fromJson(value, Array<GetLanguageUIModel>::class.java)
        }

        override fun put(bundle: Bundle, key: String, value: Array<GetLanguageUIModel>) =
            bundle.putParcelableArray(key, value)
    }
}
