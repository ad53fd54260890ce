/*
 * Reports a successful leave update only when the response holds a leave; otherwise no action is
 * sent.
 */
package com.dorvano.gtleavemanagement.leavemanagement.ui.redux

import app.event.Event
import com.dorvano.gtleavemanagement.leavemanagement.data.model.LeaveDetailResponseModel

suspend fun updateLeaveRequestCoroutine(
    model: LMSViewModel,
    response: LeaveDetailResponseModel?
) {
    if (response?.leave != null) {
        model.sendAction(LMSReduceAction.SetLeaveUpdateSuccess(Event(true)))
    }
}
