/*
 * Gson model of a role with a nullable code and info.
 */
package app.language

import com.google.gson.annotations.SerializedName

data class RoleModel(
    @SerializedName("code") var code: Int?,
    @SerializedName("info") var info: String?
)
