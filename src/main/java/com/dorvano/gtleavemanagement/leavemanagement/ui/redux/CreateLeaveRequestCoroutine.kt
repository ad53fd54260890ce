/*
 * Finishes creating a leave request by checking the day selection for the chosen date range, then
 * sending a success event to the view model.
 */
package com.dorvano.gtleavemanagement.leavemanagement.ui.redux

import app.event.Event
import com.dorvano.gtleavemanagement.leavemanagement.data.model.LeaveDetailResponseModel
import leave.ui.state.LeaveUiState

suspend fun createLeaveRequestCoroutine(
    model: LMSViewModel,
    state: LeaveUiState,
    response: LeaveDetailResponseModel?
) {
    model.checkAllDaySelection(
        startMillis = state.selectedStartDate.timeInMillis,
        endMillis = state.selectedEndDate.timeInMillis
    )
    // A null response or a null leave yields Event(false).
    model.sendAction(
        LMSReduceAction.SetLeaveSuccess(
            Event(
                response?.leave != null
            )
        )
    )
}
