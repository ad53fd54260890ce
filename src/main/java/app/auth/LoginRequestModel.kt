package app.auth

import app.serialization.JsonName

/**
 * Both fields are private, so only reflection-based serialization reads them under their JSON
 * keys.
 */
data class LoginRequestModel(
    @JsonName("username") private val username: String,
    @JsonName("password") private val password: String
)
