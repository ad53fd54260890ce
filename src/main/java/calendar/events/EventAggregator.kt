/*
 * Collects every kind of calendar entry in one response into a single event list: leaves, then
 * shifts, then breaks, then availabilities. Each mapper catches its own failures and returns null.
 * A null part is skipped, so one failing kind does not remove the others. Only the availability
 * mapper gets the agenda flag. The leaves get the timezone, while shifts and breaks get neither.
 */
package calendar.events

import com.dorvano.gtcalendar.calendarscreen.data.model.EventResponseModel
import com.dorvano.gtcalendar.models.Event
import logging.ErrorReporter
import result.mapper.ResultMapperWithParams

class EventAggregator(
    private val leaveMapper: LeaveListMapper,
    private val shiftMapper: ShiftListMapper,
    private val breakMapper: BreakListMapper,
    private val availabilityMapper: AvailabilityListMapper
) : ResultMapperWithParams<Any, Any>() {

    override fun transform(
        result: Any?,
        timezone: String,
        isAgenda: Boolean
    ): Any? {
        val model = result as EventResponseModel?
        return try {
            // A null response or missing data leaves each part empty or null, so the result is an
            // empty list rather than null.
            ArrayList<Event>().apply {
                (leaveMapper.transform(
                    result = model?.data?.leaves,
                    timezone = timezone
                ) as ArrayList<Event>?)?.let(::addAll)
                shiftMapper.mapShifts(
                    result = model?.data?.shifts
                )?.let(::addAll)
                breakMapper.mapBreaks(
                    result = model?.data?.breaks
                )?.let(::addAll)
                availabilityMapper.mapAvailabilities(
                    result = model?.data?.availabilities,
                    timezone = timezone,
                    isAgenda = isAgenda
                )?.let(::addAll)
            }
        } catch (e: Exception) {
            // Reached only when something outside the mappers' own catches throws, such as the
            // cast of the leave result. It reports the error and returns null.
            ErrorReporter.report(e)
            null
        }
    }
}
