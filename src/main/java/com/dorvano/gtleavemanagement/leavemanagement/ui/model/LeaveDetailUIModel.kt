/*
 * Carries one leave as a LeaveUIItem, exposed to Java as a plain field through @JvmField.
 */
package com.dorvano.gtleavemanagement.leavemanagement.ui.model

import com.dorvano.gtcommon.base.BaseResponseModel
import leave.ui.LeaveUIItem

data class LeaveDetailUIModel(
    @JvmField val leave: LeaveUIItem?
) : BaseResponseModel<LeaveDetailUIModel>()
