package calendar.data.fake

import app.calendar.CalendarEventService
import app.locale.CommonUtils
import com.dorvano.gtcalendar.calendarscreen.data.model.CalendarEventRequestModel
import com.dorvano.gtcalendar.calendarscreen.data.model.EventResponseModel
import common.apiFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn
import network.response.ApiCaller
import retrofit2.Response

class FakeCalendarRepo(private val dispatcher: CoroutineDispatcher,
                       private val apiCaller: ApiCaller,
                       private val localDataSource: CommonUtils) : CalendarEventService {
    /**
     * request is ignored. Every call wraps the stored "calendar_response" in Response.success, which
     * reports code 200, and hands it to apiFlow together with apiCaller.
     */
    override fun fetchEvents(request: CalendarEventRequestModel) = apiFlow(apiCaller) {
        Response.success(
            localDataSource.loadApiResponse(EventResponseModel::class.java, "calendar_response")
        )
    }.flowOn(dispatcher)
}
