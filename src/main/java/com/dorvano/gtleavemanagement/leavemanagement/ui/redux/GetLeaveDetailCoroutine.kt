/*
 * Passes a built leave detail model to the view model as a SetLeaveDetail action.
 */
package com.dorvano.gtleavemanagement.leavemanagement.ui.redux

import com.dorvano.gtleavemanagement.leavemanagement.ui.model.LeaveDetailUIModel

suspend fun getLeaveDetailCoroutine(
    model: LMSViewModel,
    leaveDetailModel: LeaveDetailUIModel
) {
    model.sendAction(
        LMSReduceAction.SetLeaveDetail(leaveDetailModel)
    )
}
