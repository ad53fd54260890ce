/*
 * Stands in for the network-backed leave repository. The create, update and detail calls ignore
 * their id and request and all return the same leave detail, which getDetailResponse loads from
 * local storage. Delete always emits a successful empty Response. The stored detail is wrapped in
 * a successful Response and passed through apiFlow with the ApiCaller, the same wrapper the real
 * repository uses, on ioDispatcher.
 */
package leavemanagement.repo

import app.locale.CommonUtils
import com.dorvano.gtleavemanagement.leavemanagement.data.model.LeaveDetailResponseModel
import common.apiFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import leave.LeaveManagementRepo
import leave.request.LeaveCreationRequestModel
import network.response.ApiCaller
import network.response.ApiResult
import retrofit2.Response

class FakeLeaveManagementRepo(
    private val ioDispatcher: CoroutineDispatcher,
    private val networkHelper: ApiCaller,
    private val localDataSource: CommonUtils,
) : LeaveManagementRepo {
    /**
     * The request is ignored, so every call returns the same stored detail rather than echoing
     * what was submitted.
     */
    override fun createLeaveRequest(request: LeaveCreationRequestModel): Flow<ApiResult<LeaveDetailResponseModel>> {
        return getDetailResponse()
    }

    override fun updateLeaveRequest(id: String, request: LeaveCreationRequestModel): Flow<ApiResult<LeaveDetailResponseModel>> {
        return getDetailResponse()
    }

    override fun deleteLeaveRequest(id: String): Flow<Response<Unit>> {
        // This is emitted directly without apiFlow, to match the raw Response type that
        // deleteLeaveRequest declares.
        return flowOf(Response.success(Unit))
    }

    override fun getLeaveDetail(id: String): Flow<ApiResult<LeaveDetailResponseModel>> {
        return getDetailResponse()
    }

    // Serves the locally stored leave detail response instead of calling the API.
    fun getDetailResponse(): Flow<ApiResult<LeaveDetailResponseModel>> {
        // The loaded model is wrapped in Response.success so that apiFlow receives the same
        // Response shape that the real API calls give it.
        return apiFlow(networkHelper) {
            Response.success(
                localDataSource.loadApiResponse(
                    LeaveDetailResponseModel::class.java,
                    "leave_Detail_response"
                )
            )
        }.flowOn(ioDispatcher)
    }
}
