/*
 * Wraps the list of leave types under the data key; the list is null if the key is missing.
 */
package com.dorvano.gtCommonAndroid.data.model

import androidx.annotation.Keep

import com.dorvano.gtcommon.base.BaseResponseModel

import com.google.gson.annotations.SerializedName

@Keep
data class LeaveTypeResponseModel(
    @SerializedName("data")
    val leaveTypes: List<LeaveTypeModel>?

): BaseResponseModel<LeaveTypeResponseModel>()
