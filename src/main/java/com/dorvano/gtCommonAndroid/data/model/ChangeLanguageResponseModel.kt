/*
 * Wraps the language-change reply: Gson parses its data object into
 * ChangeLanguageDataResponseModel, and the class extends BaseResponseModel.
 */
package com.dorvano.gtCommonAndroid.data.model

import androidx.annotation.Keep

import com.dorvano.gtcommon.base.BaseResponseModel

import com.google.gson.annotations.SerializedName

@Keep
data class ChangeLanguageResponseModel(
    @SerializedName("data")
    val languageData: ChangeLanguageDataResponseModel

) : BaseResponseModel<ChangeLanguageResponseModel>()
