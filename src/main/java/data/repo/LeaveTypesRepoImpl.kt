/*
 * Serves leave types as a flow of ApiResult, built by apiFlow and run on the injected dispatcher.
 * It reads the first emission of the local store, then either fetches from the network or wraps
 * the stored list in a successful Response, so callers handle both branches as API results.
 * Clearing touches only the local store.
 */
package data.repo

import domain.LeaveTypesRepository
import app.leave.datastore.LeaveTypesLocalDataStore
import app.leave.datastore.LeaveTypesService
import com.dorvano.gtCommonAndroid.data.model.LeaveTypeResponseModel
import common.apiFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import network.response.ApiCaller
import network.response.ApiResult
import retrofit2.Response

class LeaveTypesRepoImpl(
    private val dispatcher: CoroutineDispatcher,
    private val remoteSource: LeaveTypesService,
    private val localSource: LeaveTypesLocalDataStore,
    private val apiCaller: ApiCaller
) : LeaveTypesRepository {
    // Falls back to the remote source when nothing is stored locally and caches what it returns.
    override suspend fun getLeaveTypes() = localSource
        .getLeaveTypes()
        .first()
        .let { localModels ->
            if (localModels.isEmpty())
                // Only a SuccessResult with non-null data is saved, so a failed or empty fetch
                // writes nothing to the local store.
                apiFlow(apiCaller) { remoteSource.fetchLeaveTypes() }
                .onEach { remoteModel ->
                    (remoteModel as? ApiResult.SuccessResult)?.data?.let { localSource.saveLeaveTypes(it) }
                }
                .flowOn(dispatcher)
            else
                apiFlow(apiCaller) { Response.success(LeaveTypeResponseModel(localModels)) }
                .flowOn(dispatcher)
        }


    /**
     * Only the local store is cleared, on the injected dispatcher, and the remote source is not
     * contacted.
     */
    override suspend fun nukeLeaveTypes(): Unit = withContext(dispatcher) {
        localSource.nukeLeaveTypes()
    }
}
