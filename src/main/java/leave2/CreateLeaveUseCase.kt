/*
 * Exposes leave creation as a callable use case whose invoke extension forwards the request
 * directly to the repository.
 */
package leave2

import app.monitor.BaseUseCase
import leave.LeaveManagementRepo
import leave.request.LeaveCreationRequestModel

class CreateLeaveUseCase(val leaveManagementRepository: LeaveManagementRepo) : BaseUseCase()

/** Creates a leave request. */
operator fun CreateLeaveUseCase.invoke(request: LeaveCreationRequestModel) = leaveManagementRepository.createLeaveRequest(request)
