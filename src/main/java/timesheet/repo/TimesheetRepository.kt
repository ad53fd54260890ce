/*
 * Adapts TimesheetRepo for the screen, turning its domain results into screen models through
 * ReportMapper.
 */
package timesheet.repo

import app.timesheet.mapper.ReportMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import network.response.ApiResult
import timesheet.ui.TimesheetUiModel

/** The timesheet history as the screen shows it. */
class TimesheetRepository(
    private val repo: TimesheetRepo,
    private val reportMapper: ReportMapper,
) {
    /**
     * One mapped result per upstream result, in the same order; the dates pass through unchanged.
     */
    fun getTimesheets(startDate: String, endDate: String): Flow<ApiResult<TimesheetUiModel?>> =
        repo.getTimesheet(startDate, endDate).map { reportMapper.mapResult(it) }
}
