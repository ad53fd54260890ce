/*
 * Converts a timesheet approval state from the response model into the domain approval status, one
 * to one.
 */
package app.mapping

import result.mapper.ResultMapper
import timesheet.domain.ApprovalStatus
import timesheet.model.TimesheetStatus

class ApprovalStatusMapper : ResultMapper<TimesheetStatus, ApprovalStatus>() {
    override fun transform(value: TimesheetStatus?): ApprovalStatus = when (value) {
        TimesheetStatus.APPROVED -> ApprovalStatus.APPROVED
        TimesheetStatus.REJECTED -> ApprovalStatus.REJECTED
        TimesheetStatus.WAITING -> ApprovalStatus.WAITING
        // A missing status becomes NONE.
        null -> ApprovalStatus.NONE
    }
}
