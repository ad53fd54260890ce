/*
 * Serves leave types from a stored response instead of a network call. The apiCall lambda loads a
 * LeaveTypeResponseModel saved under "leave_types_response" through CommonUtils and wraps it in a
 * successful Retrofit Response. apiFlow then turns that into an ApiResult flow that runs on the
 * injected dispatcher.
 */
package data.repo

import domain.LeaveTypesRepository
import app.locale.CommonUtils
import com.dorvano.gtCommonAndroid.data.model.LeaveTypeResponseModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import network.response.ApiCaller
import network.response.ApiResult
import retrofit2.Response
import common.apiFlow

class FakeLeaveTypeRepo(
    private val dispatcher: CoroutineDispatcher,
    private val apiCaller: ApiCaller,
    private val storage: CommonUtils
) : LeaveTypesRepository {
    override suspend fun getLeaveTypes(): Flow<ApiResult<LeaveTypeResponseModel>> {
        return apiFlow(client = apiCaller, apiCall = {
            val obj = storage.loadApiResponse(LeaveTypeResponseModel::class.java, "leave_types_response")
            Response.success(obj)
        }).flowOn(dispatcher)
    }

    /**
     * Nothing is removed here, so the next getLeaveTypes returns the same stored response.
     */
    override suspend fun nukeLeaveTypes() {
        // No OP here
    }


}
