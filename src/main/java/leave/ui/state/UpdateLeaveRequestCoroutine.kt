package leave.ui.state

import com.dorvano.gtleavemanagement.leavemanagement.ui.redux.LMSViewModel
import leave.request.LeaveCreationRequestModel

/**
 * Routes the update through the updateLeave member, passing both arguments unchanged.
 */
suspend fun UpdateLeaveRequestCoroutine(viewModel: LMSViewModel, leaveId: String, leaveCreationRequest: LeaveCreationRequestModel) =
    viewModel.updateLeave.invoke(
         leaveId,
        leaveCreationRequest
    )
