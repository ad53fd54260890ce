/*
 * Gson request body carrying one value under the key language.
 */
package app.language

import com.google.gson.annotations.SerializedName

data class ChangeLanguageRequestModel(
    @SerializedName("language") val language: String
)
