/*
 * Gson-mapped language entry pairing a value with its display text; either may be null.
 */
package com.dorvano.gtprofile.profile.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LanguageResponseModel(
    @SerializedName("value")
    val value: String?,
    @SerializedName("text")
    val text: String?
)
