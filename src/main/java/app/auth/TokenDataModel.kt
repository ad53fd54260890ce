package app.auth

import app.serialization.JsonName

/**
 * imeiControl is private, and no member shown here exposes it outside the class.
 */
data class TokenDataModel(
    @JsonName("accessToken") var accessToken: String?,
    @JsonName("imeiControl") private var imeiControl: Boolean?,
)
