/*
 * Gson model for the init response's "data" object: time zone, profile photo URL, language, daily
 * working hours and nested configuration flags. Any missing key stays null.
 */
package com.dorvano.gtcommon.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InitResponseDataModel(
    @SerializedName("timezone")
    val timeZone: String?,
    @SerializedName("picURL")
    val profilePhotoURL: String?,
    @SerializedName("language")
    val language: String?,
    @SerializedName("dailyWorkingHours")
    val dailyWorkingHours: Double?,
    @SerializedName("configVariables")
    val configs: ConfigResponseModel?,
)
