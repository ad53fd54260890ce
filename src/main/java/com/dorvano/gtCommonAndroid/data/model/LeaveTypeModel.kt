/*
 * Describes one leave type by numeric code and name, with its conditions as a nested, nullable
 * object.
 */
package com.dorvano.gtCommonAndroid.data.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LeaveTypeModel(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("conditions")
    val conditions: LeaveConditionModel?
)
