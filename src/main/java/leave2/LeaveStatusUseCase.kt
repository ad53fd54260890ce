package leave2

import app.monitor.BaseUseCase
import leave.LeaveManagementRepo

/**
 * The repository is private and nothing here uses it yet.
 */
class LeaveStatusUseCase(
    private val leaveManagementRepository: LeaveManagementRepo
) : BaseUseCase()
