package leave2

import app.monitor.BaseUseCase
import leave.LeaveManagementRepo

/**
 * Being internal, the repository is reachable only from within this module.
 */
class LeaveRepositoryWrapper(
    internal val leaveManagementRepository: LeaveManagementRepo
) : BaseUseCase()
