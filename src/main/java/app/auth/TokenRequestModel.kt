/*
 * Gson writes partialToken under the "idToken" key, alongside the integer role, for a token
 * request.
 */
package app.auth

import com.google.gson.annotations.SerializedName

data class TokenRequestModel(
    @SerializedName("idToken") private val partialToken: String,
    @SerializedName("role")  private val role: Int,
)
