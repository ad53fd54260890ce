package app.auth

import app.language.RoleModel
import app.serialization.JsonName

/**
 * Both fields are nullable, so a response that lacks either key can still be mapped.
 */
data class LoginDataModel(
    @JsonName("idToken") var partialToken : String?,
    @JsonName("roles") var roles: List<RoleModel>?,
)
