/*
 * Sums the paid minutes of non-leave timesheet items for each approval status. Each sum, and their
 * grand total, is turned into hours-and-minutes text. A null list counts as empty, so every figure
 * is then zero.
 */
package app.timesheet.mapper

import timesheet.domain.ApprovalStatus
import timesheet.domain.TimesheetItem
import result.mapper.ResultMapper
import timesheet.ui.TimesheetSummaryUIModel

class TotalsMapper(private val durationMapper: DurationMapper): ResultMapper<List<TimesheetItem>?, TimesheetSummaryUIModel>() {
    override fun transform(t: List<TimesheetItem>?): TimesheetSummaryUIModel {
        return computeTotals(t)
    }

    fun computeTotals(items: List<TimesheetItem>?): TimesheetSummaryUIModel {
        // Leave items are kept out of every bucket, and items whose status is NONE fall into none
        // of them. The list is filtered again for each status.
        val approvedAcc = items.orEmpty().filter { !it.isLeave && it.approvalStatus == ApprovalStatus.APPROVED }.sumOf {
            it.paidMinutes
        }
        val rejectedAcc = items.orEmpty().filter { !it.isLeave && it.approvalStatus == ApprovalStatus.REJECTED }.sumOf {
            it.paidMinutes
        }
        val waitingAcc = items.orEmpty().filter { !it.isLeave && it.approvalStatus == ApprovalStatus.WAITING }.sumOf {
            it.paidMinutes
        }
        // The total covers only approved, waiting and rejected time. For example, 120 approved, 45
        // waiting and 30 rejected minutes give 195, which is passed on as 3 hours and 15 minutes.
        val totalAcc = approvedAcc + waitingAcc + rejectedAcc
        return TimesheetSummaryUIModel(
            totalPaidTime = durationMapper.toDuration(totalAcc),
            approvedTime = durationMapper.toDuration(approvedAcc),
            rejectedTime = durationMapper.toDuration(rejectedAcc),
            waitingTime = durationMapper.toDuration(waitingAcc)
        )
    }
}
