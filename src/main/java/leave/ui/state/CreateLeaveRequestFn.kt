/*
 * Pairs a stored leave-creation request with the view model so that calling the object, or a
 * reference to invoke, sends that request on and returns the repository's result.
 */
package leave.ui.state

import com.dorvano.gtleavemanagement.leavemanagement.ui.redux.LMSViewModel
import leave.request.LeaveCreationRequestModel

internal class CreateLeaveRequestFn(
    private val viewModel: LMSViewModel,
    private val request: LeaveCreationRequestModel,
) {
    /**
     * The repository is reached through createLeave.
     */
    suspend operator fun invoke() =
        viewModel.createLeave.leaveManagementRepository.createLeaveRequest(request = request)
}
