/*
 * Gson fills a nullable access token and a private, nullable imeiControl flag from a token
 * response.
 */
package app.auth

import com.google.gson.annotations.SerializedName

data class TokenDataModel(
    @SerializedName("accessToken") var accessToken: String?,
    @SerializedName("imeiControl") private var imeiControl: Boolean?,
)
