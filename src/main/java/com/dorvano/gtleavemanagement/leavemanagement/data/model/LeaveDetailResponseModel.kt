package com.dorvano.gtleavemanagement.leavemanagement.data.model

import androidx.annotation.Keep
import com.dorvano.gtcommon.base.BaseResponseModel
import qh.b_2

/**
 * The leave is read from the "data" key and may be null.
 */
@Keep
data class LeaveDetailResponseModel(
    @b_2("data")
    val leave: LeaveItem?
) : BaseResponseModel<LeaveDetailResponseModel>()
