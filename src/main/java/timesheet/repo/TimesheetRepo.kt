/*
 * Exposes the fetch as a Flow of ApiResult, so callers collect it, and the report inside may be
 * null.
 */
package timesheet.repo

import kotlinx.coroutines.flow.Flow
import network.response.ApiResult
import timesheet.domain.DayReport

/** The timesheet history between two dates ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"). */
interface TimesheetRepo {
    fun getTimesheet(minDate: String, maxDate: String): Flow<ApiResult<DayReport?>>
}
