/*
 * Holds the mapper that LeaveDetailFlow reads to convert results, along with the leave repository.
 */
package leave2

import app.monitor.BaseUseCase
import leave.LeaveManagementRepo
import leave.LeaveDetailMapper

class LeaveDetailUseCase(
    val mapper: LeaveDetailMapper,
    val leaveManagementRepository: LeaveManagementRepo
) : BaseUseCase()
