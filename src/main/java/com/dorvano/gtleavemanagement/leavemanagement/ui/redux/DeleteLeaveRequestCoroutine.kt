/*
 * Deletes a leave request through the repository and hands each emitted response to
 * DeleteLeaveResponseCollector.
 */
package com.dorvano.gtleavemanagement.leavemanagement.ui.redux

suspend fun deleteLeaveRequestCoroutine(model: LMSViewModel, requestId: String) {
    model.deleteLeave.leaveManagementRepository.deleteLeaveRequest(requestId).collect(DeleteLeaveResponseCollector(model))
}
