/*
 * Gson writes these two private credentials out as the "username" and "password" JSON fields.
 */
package app.auth

import com.google.gson.annotations.SerializedName

data class LoginRequestModel(
    @SerializedName("username") private val username: String,
    @SerializedName("password") private val password: String
)
