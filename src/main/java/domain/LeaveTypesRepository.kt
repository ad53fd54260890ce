/*
 * Both members suspend, and getLeaveTypes also returns a Flow, so a caller suspends once to obtain
 * the flow and then collects it.
 */
package domain

import com.dorvano.gtCommonAndroid.data.model.LeaveTypeResponseModel
import kotlinx.coroutines.flow.Flow
import network.response.ApiResult

/**
 * The leave types repository: the types as one API result, and clearing what is cached.
 */
interface LeaveTypesRepository {
    suspend fun getLeaveTypes(): Flow<ApiResult<LeaveTypeResponseModel>>

    suspend fun nukeLeaveTypes()
}
