package leave.ui.state

import com.dorvano.gtleavemanagement.leavemanagement.ui.redux.LMSViewModel
import leave.request.LeaveCreationRequestModel

internal class CreateLeaveRequestFn(
    private val viewModel: LMSViewModel,
    private val request: LeaveCreationRequestModel,
) {
    /**
     * The repository is reached through getLeaveTypes, so creating a leave depends on that member.
     */
    suspend operator fun invoke() =
        viewModel.getLeaveTypes.repository.createLeave(request = request)
}
