/*
 * Passes the given leave types to the view model as a GetLeaveTypes action.
 */
package com.dorvano.gtleavemanagement.leavemanagement.ui.redux

import app.uimodel.LeaveTypesUIModel

suspend fun getLeaveTypesCoroutine(
    model: LMSViewModel,
    leaveTypes: LeaveTypesUIModel
) {
    model.sendAction(LMSReduceAction.GetLeaveTypes(leaveTypes))
}
