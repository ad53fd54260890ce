/*
 * Converts a nullable domain approval status into the UI approval state, one case to one case,
 * with a missing status shown as NONE. transform only delegates to toApprovalStatus, so callers
 * may use either and get the same result.
 */
package app.timesheet.mapper

import timesheet.domain.ApprovalStatus
import result.mapper.ResultMapper
import timesheet.ui.ApprovalStateUi

class ApprovalStatusMapper: ResultMapper<ApprovalStatus?, ApprovalStateUi>() {
    override fun transform(t: ApprovalStatus?): ApprovalStateUi {
        return toApprovalStatus(t)
    }

    fun toApprovalStatus(status: ApprovalStatus?): ApprovalStateUi {
        return when(status) {
            null -> ApprovalStateUi.NONE
            ApprovalStatus.APPROVED -> ApprovalStateUi.APPROVED
            ApprovalStatus.NONE -> ApprovalStateUi.NONE
            ApprovalStatus.REJECTED -> ApprovalStateUi.REJECTED
            ApprovalStatus.WAITING -> ApprovalStateUi.WAITING
        }
    }
}
