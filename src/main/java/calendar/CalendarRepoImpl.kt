/*
 * Fetches calendar events as a flow of ApiResult values by passing the remote call to apiFlow
 * together with the ApiCaller, then runs that upstream work on the injected dispatcher.
 */
package calendar

import app.calendar.CalendarEventService
import calendar.api.CalendarEventApi
import common.apiFlow
import com.dorvano.gtcalendar.calendarscreen.data.model.CalendarEventRequestModel
import com.dorvano.gtcalendar.calendarscreen.data.model.EventResponseModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import network.response.ApiCaller
import network.response.ApiResult

class CalendarRepoImpl(
    private val dispatcher: CoroutineDispatcher,
    private val remoteDataSource: CalendarEventApi,
    private val apiCaller: ApiCaller
) : CalendarEventService {

    /**
     * flowOn moves only the upstream work, meaning apiFlow and the remote call, onto dispatcher;
     * the collector keeps its own context.
     */
    override fun fetchEvents(request: CalendarEventRequestModel): Flow<ApiResult<EventResponseModel>> =
        apiFlow(apiCaller) { remoteDataSource.fetchEvents(request) }
            .flowOn(dispatcher)
}
