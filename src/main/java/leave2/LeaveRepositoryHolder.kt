package leave2

import app.monitor.BaseUseCase
import leave.LeaveManagementRepo
import leave.request.LeaveCreationRequestModel

/**
 * The repository is public, so any holder of this object can reach it.
 */
class LeaveRepositoryHolder(val leaveManagementRepository: LeaveManagementRepo) : BaseUseCase()

/** Creates a leave request. */
operator fun LeaveRepositoryHolder.invoke(request: LeaveCreationRequestModel) = leaveManagementRepository.createLeaveRequest(request)
