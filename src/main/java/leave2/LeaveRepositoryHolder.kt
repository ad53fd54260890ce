package leave2

import app.monitor.BaseUseCase
import leave.LeaveManagementRepo

/**
 * The repository is public, so any holder of this object can reach it.
 */
class LeaveRepositoryHolder(val leaveManagementRepository: LeaveManagementRepo) : BaseUseCase()
