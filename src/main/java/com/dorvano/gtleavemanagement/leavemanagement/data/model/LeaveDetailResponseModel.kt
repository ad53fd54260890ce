/*
 * Holds one leave record read from the response's "data" key, on top of the shared base response
 * type.
 */
package com.dorvano.gtleavemanagement.leavemanagement.data.model

import androidx.annotation.Keep
import com.dorvano.gtcommon.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

@Keep
data class LeaveDetailResponseModel(
    @SerializedName("data")
    val leave: LeaveItem?
) : BaseResponseModel<LeaveDetailResponseModel>()
