/*
 * Updates a leave by id, handing the request to the repository and returning its result flow
 * unchanged.
 */
package leave2

import app.monitor.BaseUseCase
import leave.LeaveManagementRepo
import leave.request.LeaveCreationRequestModel

/**
 * The repository is private; the use case updates a leave request through it.
 */
class UpdateLeaveUseCase(
    private val leaveManagementRepository: LeaveManagementRepo
) : BaseUseCase() {
    operator fun invoke(id: String, request: LeaveCreationRequestModel) =
        leaveManagementRepository.updateLeaveRequest(id, request)
}
