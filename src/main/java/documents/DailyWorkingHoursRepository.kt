/*
 * Serves working hours by fetching the full init response through apiFlow, so callers read the
 * hours out of InitResponseModel.
 */
package documents

import app.config.datasource.InitApi
import com.dorvano.gtcommon.data.model.InitResponseModel
import common.apiFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import network.response.ApiCaller
import network.response.ApiResult

/** The user's daily working hours come with the init data. */
class DailyWorkingHoursRepository(
    private val dispatcher: CoroutineDispatcher,
    private val initApi: InitApi,
    private val apiCaller: ApiCaller,
) {
    /**
     * flowOn moves the call onto the dispatcher, and each collection makes a fresh request.
     */
    fun getDailyWorkingHours(): Flow<ApiResult<InitResponseModel>> =
        apiFlow(apiCaller) { initApi.fetchInit() }.flowOn(dispatcher)
}
