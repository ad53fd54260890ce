/*
 * Gson-mapped profile payload with every field nullable; the Kotlin defaults are null, except
 * type, which defaults to the courier role code.
 */
package com.dorvano.gtprofile.profile.data.model

import androidx.annotation.Keep
import app.language.RoleType
import com.google.gson.annotations.SerializedName

@Keep
data class ProfileDataModel(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("type")
    val type: Int? = RoleType.COURIER.code,
    @SerializedName("picURL")
    val picUrl: String? = null,
    @SerializedName("franchise")
    val franchise: String? = null,
    @SerializedName("languages")
    val languages: ArrayList<LanguageResponseModel>? = null
)
