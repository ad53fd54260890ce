/*
 * Implements LeaveManagementRepo against the remote LeaveApi. Each operation returns a Flow with
 * flowOn(ioDispatcher), so the API calls run on that dispatcher. Create, update and get pass their
 * Retrofit Response through apiFlow with the ApiCaller, turning it into an ApiResult.
 */
package leavemanagement.repo

import com.dorvano.gtleavemanagement.leavemanagement.data.model.LeaveDetailResponseModel
import common.apiFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import leave.api.LeaveApi
import leave.LeaveManagementRepo
import leave.request.LeaveCreationRequestModel
import network.response.ApiCaller
import network.response.ApiResult
import retrofit2.Response

class LeaveManagementRepoImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val remoteDataSource: LeaveApi,
    private val networkHelper: ApiCaller,
) : LeaveManagementRepo {
    override fun createLeaveRequest(request: LeaveCreationRequestModel): Flow<ApiResult<LeaveDetailResponseModel>> {
        return apiFlow(networkHelper) { remoteDataSource.createLeave(request) }.flowOn(ioDispatcher)
    }

    override fun updateLeaveRequest(id: String, request: LeaveCreationRequestModel): Flow<ApiResult<LeaveDetailResponseModel>> {
        return apiFlow(networkHelper) { remoteDataSource.updateLeave(id, request) }.flowOn(ioDispatcher)
    }

    override fun deleteLeaveRequest(id: String): Flow<Response<Unit>> {
        // Unlike the other calls, delete skips apiFlow and emits the raw Retrofit Response, so
        // callers read its status themselves.
        return flow { emit(remoteDataSource.deleteLeave(id)) }.flowOn(ioDispatcher)
    }

    override fun getLeaveDetail(id: String): Flow<ApiResult<LeaveDetailResponseModel>> {
        return apiFlow(networkHelper) { remoteDataSource.getLeave(id) }.flowOn(ioDispatcher)
    }
}
