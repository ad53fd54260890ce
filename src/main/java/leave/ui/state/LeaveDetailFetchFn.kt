/*
 * Builds a LeaveDetailFlow for one leave id from the repository's detail call, paired with the
 * getLeaveDetail member that supplied that repository.
 */
package leave.ui.state

import com.dorvano.gtleavemanagement.leavemanagement.ui.redux.LMSViewModel
import leave2.LeaveDetailFlow

internal class LeaveDetailFetchFn(
    private val viewModel: LMSViewModel,
    private val leaveId: String
) {
    operator fun invoke() = LeaveDetailFlow(
        viewModel.getLeaveDetail.leaveManagementRepository.getLeaveDetail(leaveId),
        viewModel.getLeaveDetail
    )
}
