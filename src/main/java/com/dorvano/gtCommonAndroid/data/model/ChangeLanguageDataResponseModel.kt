/*
 * Carries the language string from the data object of a language-change response.
 */
package com.dorvano.gtCommonAndroid.data.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ChangeLanguageDataResponseModel(
    @SerializedName("language")
    val language: String?
)
