/*
 * Declares a suspending Retrofit call that posts a timesheet history request body and returns the
 * raw HTTP response wrapping the timesheet model.
 */
package timesheet3

import com.dorvano.gtshifts.timesheet.data.model.TimesheetResponseModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import timesheet.model.TimesheetHistoryRequestModel

interface TimesheetApi {

    @POST("timesheet/history")
    suspend fun getTimesheetHistory(
        @Body timesheetRequestModel: TimesheetHistoryRequestModel
    ): Response<TimesheetResponseModel>

}
