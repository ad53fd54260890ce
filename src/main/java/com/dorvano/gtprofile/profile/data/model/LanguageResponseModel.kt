package com.dorvano.gtprofile.profile.data.model

import androidx.annotation.Keep
import qh.b_2

/**
 * Both fields are nullable, so a language entry may lack either.
 */
@Keep
data class LanguageResponseModel(
    @b_2("value")
    val value: String?,
    @b_2("text")
    val text: String?
)
