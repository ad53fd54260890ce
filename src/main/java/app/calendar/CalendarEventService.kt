/*
 * Declares one operation that takes a calendar event request and returns a Flow emitting
 * ApiResult-wrapped event responses; implementations decide how and when results are emitted.
 */
package app.calendar

import network.response.ApiResult
import com.dorvano.gtcalendar.calendarscreen.data.model.CalendarEventRequestModel
import com.dorvano.gtcalendar.calendarscreen.data.model.EventResponseModel
import kotlinx.coroutines.flow.Flow

interface CalendarEventService {
    fun fetchEvents(request: CalendarEventRequestModel): Flow<ApiResult<EventResponseModel>>
}
