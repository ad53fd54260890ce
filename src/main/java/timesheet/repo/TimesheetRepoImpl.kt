/*
 * Fetches timesheet history for a date range from TimesheetApi and wraps the call in apiFlow. Each
 * ApiResult it emits is then mapped through TimesheetResponseMapper into a result holding a
 * nullable DayReport.
 */
package timesheet.repo

import app.mapping.TimesheetResponseMapper
import common.apiFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import network.response.ApiCaller
import network.response.ApiResult
import timesheet.domain.DayReport
import timesheet.model.TimesheetHistoryRequestModel
import timesheet3.TimesheetApi

class TimesheetRepoImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val remoteDataSource: TimesheetApi,
    private val networkHelper: ApiCaller,
    private val timesheetMapper: TimesheetResponseMapper,
) : TimesheetRepo {
    /**
     * The two dates are passed unchanged into the request model. flowOn comes last, so both the
     * API call and the mapping run on ioDispatcher.
     */
    override fun getTimesheet(minDate: String, maxDate: String): Flow<ApiResult<DayReport?>> {
        return apiFlow(networkHelper) { remoteDataSource.getTimesheetHistory(TimesheetHistoryRequestModel(minDate, maxDate)) }
            .map { timesheetMapper.mapResult(it) }
            .flowOn(ioDispatcher)
    }
}
