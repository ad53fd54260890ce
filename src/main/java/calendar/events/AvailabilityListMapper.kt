/*
 * Turns a list of availability records into events, sending each item to one of two builders by
 * its type. Type 2000 records go to the duration-based event factory. All other records go to the
 * time-range item mapper, which gets the timezone and the agenda flag. Items that a builder
 * returns as null are dropped, and any exception in the loop discards the whole list.
 */
package calendar.events

import com.dorvano.gtcalendar.calendarscreen.data.model.AvailabilityResponseModel
import com.dorvano.gtcalendar.models.Event
import logging.ErrorReporter
import result.mapper.ResultMapperWithParams

class AvailabilityListMapper(
    private val itemMapper: AvailabilityMapper,
    private val eventFactory: AvailabilityEventFactory
) : ResultMapperWithParams<Any, Any>() {

    override fun transform(
        result: Any?,
        timezone: String,
        isAgenda: Boolean
    ): Any? {
        return mapAvailabilities(
            result = result as List<AvailabilityResponseModel>?,
            timezone = timezone,
            isAgenda = isAgenda
        )
    }

    fun mapAvailabilities(
        result: List<AvailabilityResponseModel>?,
        timezone: String,
        isAgenda: Boolean = false
    ): ArrayList<Event>? = try {
        // A null input list gives an empty list, not null. map only walks the items; its result is
        // discarded, and events are added in input order.
        ArrayList<Event>().apply {
            result?.map { item ->
                (
                    // Type 2000 entries are built by the event factory
                    if (item?.type == 2000) {
                        // The factory only gets type 2000 items from here, so its own type 1000
                        // check lets every one of them through.
                        eventFactory.createEvent(item)
                    } else {
                        // The item mapper gets the agenda flag, so these events are editable
                        // only outside the agenda view.
                        itemMapper.transform(item, timezone, isAgenda) as Event?
                    }
                    )?.let(::add)
            }
        }
    } catch (e: Exception) {
        ErrorReporter.report(e)
        null
    }
}
