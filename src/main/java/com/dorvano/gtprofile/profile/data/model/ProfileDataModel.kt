package com.dorvano.gtprofile.profile.data.model

import androidx.annotation.Keep
import app.language.RoleType
import qh.b_2

/**
 * Every field is optional; built without a type, it takes the courier role code.
 */
@Keep
data class ProfileDataModel(
    @b_2("name")
    val name: String? = null,
    @b_2("type")
    val type: Int? = RoleType.COURIER.code,
    @b_2("picURL")
    val picUrl: String? = null,
    @b_2("franchise")
    val franchise: String? = null,
    @b_2("languages")
    val languages: ArrayList<LanguageResponseModel>? = null
)
