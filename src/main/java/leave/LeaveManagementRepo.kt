/*
 * Creates, updates, deletes and fetches leave requests by id, each as a flow; create, update and
 * detail all answer with the leave's detail model.
 */
package leave

import com.dorvano.gtleavemanagement.leavemanagement.data.model.LeaveDetailResponseModel
import kotlinx.coroutines.flow.Flow
import leave.request.LeaveCreationRequestModel
import network.response.ApiResult
import retrofit2.Response

interface LeaveManagementRepo {
    fun createLeaveRequest(request: LeaveCreationRequestModel): Flow<ApiResult<LeaveDetailResponseModel>>

    fun updateLeaveRequest(id: String, request: LeaveCreationRequestModel): Flow<ApiResult<LeaveDetailResponseModel>>

    /**
     * Delete yields the raw HTTP response, so callers such as CancelLeaveUseCase check its status
     * themselves.
     */
    fun deleteLeaveRequest(id: String): Flow<Response<Unit>>

    fun getLeaveDetail(id: String): Flow<ApiResult<LeaveDetailResponseModel>>
}
