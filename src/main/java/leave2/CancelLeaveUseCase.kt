/*
 * Cancels a leave by id and turns the delete call's outcome into a Result.
 */
package leave2

import app.monitor.BaseUseCase
import kotlinx.coroutines.flow.first
import leave.LeaveManagementRepo
import retrofit2.HttpException

/**
 * Being internal, the repository is reachable only from within this module.
 */
class CancelLeaveUseCase(
    internal val leaveManagementRepository: LeaveManagementRepo
) : BaseUseCase() {
    /** Cancels (deletes) a leave request; a non-2xx reply or a thrown call is a failure. */
    suspend operator fun invoke(id: String): Result<Unit> = runCatching {
        // Only the first emitted response is awaited; an empty flow makes first() throw, which
        // runCatching turns into a failure.
        val response = leaveManagementRepository.deleteLeaveRequest(id).first()
        if (!response.isSuccessful) throw HttpException(response)
    }
}
