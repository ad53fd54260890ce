/*
 * Adapts a flow of raw event API results into a flow of event-list results for one calendar.
 * Nothing runs until collect. Collect then collects the upstream and passes each value to a
 * private collector. That collector converts the value with the params' aggregator and the stored
 * calendar id, then emits it downstream in the same order.
 */
package calendar.usecase

import com.dorvano.gtcalendar.calendarscreen.data.model.EventResponseModel
import com.dorvano.gtcalendar.models.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.response.ApiResult

class CalendarEventsFlow(
    private val upstream: Flow<ApiResult<EventResponseModel>>,
    private val params: CalendarUseCaseParams,
    private val calendarId: String
) : Flow<ApiResult<ArrayList<Event>>> {

    override suspend fun collect(collector: FlowCollector<ApiResult<ArrayList<Event>>>) {
        upstream.collect(CalendarEventsCollector(collector, params, calendarId))
    }

    private class CalendarEventsCollector(
        private val collector: FlowCollector<ApiResult<ArrayList<Event>>>,
        private val params: CalendarUseCaseParams,
        private val calendarId: String
    ) : FlowCollector<ApiResult<EventResponseModel>> {

        override suspend fun emit(value: ApiResult<EventResponseModel>) {
            // eventAggregator must be set by the time a value arrives; if it is null, the !!
            // throws NullPointerException out of collect.
            val result =
                params.eventAggregator!!.mapResult(value, calendarId) as ApiResult<ArrayList<Event>>
            collector.emit(result)
        }
    }
}
