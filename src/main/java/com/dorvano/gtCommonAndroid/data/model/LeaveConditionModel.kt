/*
 * Groups one leave type's rules: maximum note length, allowed past days and attachment conditions,
 * each nullable when the server omits it.
 */
package com.dorvano.gtCommonAndroid.data.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LeaveConditionModel(
    @SerializedName("noteMaxCharacterLimit")
    val noteMaxCharacterLimit: Int?,
    @SerializedName("allowedDaysInPast")
    val allowedDaysInPast: Int?,
    @SerializedName("attachment")
    val attachmentConditions: AttachmentConditions?
)
