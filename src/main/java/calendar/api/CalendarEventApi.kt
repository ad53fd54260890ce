/*
 * Declares a Retrofit endpoint that posts a calendar filter request to events/filter and returns
 * the raw HTTP response with the event model.
 */
package calendar.api

import com.dorvano.gtcalendar.calendarscreen.data.model.CalendarEventRequestModel
import com.dorvano.gtcalendar.calendarscreen.data.model.EventResponseModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CalendarEventApi {
    @POST("events/filter")
    suspend fun fetchEvents(
        @Body request: CalendarEventRequestModel
    ): Response<EventResponseModel>
}
