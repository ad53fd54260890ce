/*
 * Builds one calendar event from an availability record with explicit start and end times. Both
 * times are parsed against the recurrence's from date, using the caller's timezone and agenda
 * flag. The parsed times then give the epoch range and an "HH:mm-HH:mm" title. Type 2000 records
 * return null, since AvailabilityListMapper sends those to AvailabilityEventFactory. Any exception
 * is reported and gives null.
 */
package calendar.events

import com.dorvano.gtcalendar.calendarscreen.data.model.AvailabilityResponseModel
import com.dorvano.gtcalendar.models.Event
import calendar.AvailabilityHelper
import helpers.AvailabilityTimeParser
import common.formatDateTime
import datetime.DateParser
import extensions.orZero
import factories.MetadataFactory
import logging.ErrorReporter
import notification2.LocalizedText
import result.mapper.ResultMapperWithParams
import java.time.ZoneOffset

class AvailabilityMapper(
    private val metadataFactory: MetadataFactory,
    private val availabilityHelper: AvailabilityHelper,
    private val modelHelper: AvailabilityHelper,
    private val dateParser: DateParser,
    private val timeParser: AvailabilityTimeParser
) : ResultMapperWithParams<Any, Any>() {

    public override fun transform(
        result: Any?,
        timezone: String,
        isAgenda: Boolean
    ): Any? {
        val model = result as AvailabilityResponseModel?
        return try {
            model?.let {
                val metadata = metadataFactory.create(
                    raw = model
                )
                // Start and end use the same date string and differ only in the time string, so
                // both come from one recurrence date.
                val startTime = timeParser.parseTime(
                    timeString = model.startTime,
                    dateString = model.recurrence?.from,
                    timezone = timezone,
                    isAgenda = isAgenda
                )
                val endTime = timeParser.parseTime(
                    timeString = model.endTime,
                    dateString = model.recurrence?.from,
                    timezone = timezone,
                    isAgenda = isAgenda
                )
                // A start of 08:00 and an end of 16:30 give the title "08:00-16:30". The metadata
                // and the title are built even when the type check below returns null.
                val title = LocalizedText.DynamicString(
                    text = formatDateTime(
                        dateTime = startTime,
                        pattern = "HH:mm"
                    ) + "-" + formatDateTime(
                        dateTime = endTime,
                        pattern = "HH:mm"
                    )
                )
                // Type 2000 yields no event here
                if (model.type != 2000) {
                    // The parsed local date-times are converted with a UTC offset, so the epoch
                    // values keep their wall-clock digits as if they were UTC. endDateFor is 0
                    // when there is no until date. The event can be edited only when isAgenda is
                    // false.
                    Event(
                        id = model.id.orEmpty(),
                        startEpochSeconds = startTime.toEpochSecond(ZoneOffset.UTC),
                        endEpochSeconds = endTime.toEpochSecond(ZoneOffset.UTC),
                        title = title,
                        metadataId = metadata.code,
                        metadata = metadata,
                        type = modelHelper.getRecurrenceCode(
                            model = model
                        ),
                        endDateFor = model.recurrence?.until?.let(
                            block = {
                                dateParser.parseToEpochSeconds(
                                    value = it
                                )
                            }
                        ).orZero(),
                        recurrenceFor = availabilityHelper.availabilityCode(
                            model = model
                        ),
                        isEditable = !isAgenda
                    )
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            // Reports the error and returns null, and the list mapper skips a null result.
            ErrorReporter.report(e)
            null
        }
    }
}
