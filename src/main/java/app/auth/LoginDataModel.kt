/*
 * Gson maps a login response onto this: "idToken" fills partialToken, and "roles" fills a nullable
 * role list.
 */
package app.auth

import app.language.RoleModel
import com.google.gson.annotations.SerializedName

data class LoginDataModel(
    @SerializedName("idToken") var partialToken : String?,
    @SerializedName("roles") var roles: List<RoleModel>?,
)
