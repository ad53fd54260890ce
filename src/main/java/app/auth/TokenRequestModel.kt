package app.auth

import app.serialization.JsonName

/**
 * The partial token from login is sent back as idToken, together with the role number.
 */
data class TokenRequestModel(
    @JsonName("idToken") private val partialToken: String,
    @JsonName("role")  private val role: Int,
)
