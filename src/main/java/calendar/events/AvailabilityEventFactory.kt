/*
 * Builds one calendar event from an availability record whose length is a flexible duration rather
 * than fixed start and end times. The start comes from the recurrence's from date, and the end is
 * that start plus the duration in minutes. The title is a plural text built from the whole hours.
 * Metadata, the recurrence codes and the until date come from the injected factory, helpers and
 * parser. Any exception is reported and turns into a null event.
 */
package calendar.events

import com.dorvano.gtcalendar.calendarscreen.data.model.AvailabilityResponseModel
import com.dorvano.gtcalendar.models.Event
import calendar.AvailabilityHelper
import common.parseDateTime
import datetime.DateParser
import extensions.orZero
import factories.MetadataFactory
import logging.ErrorReporter
import notification2.LocalizedText
import java.time.LocalDateTime
import java.time.ZoneOffset

/**
 * Two AvailabilityHelper dependencies are kept. availabilityHelper supplies recurrenceFor, and
 * modelHelper supplies the event type.
 */
class AvailabilityEventFactory(
    private val metadataFactory: MetadataFactory,
    private val availabilityHelper: AvailabilityHelper,
    private val modelHelper: AvailabilityHelper,
    private val dateParser: DateParser
) {

    fun createEvent(
        result: AvailabilityResponseModel?
    ): Event? = try {
        // A null record gives null. A missing recurrence or from date skips parsing and falls
        // through to the current time below.
        result?.let {
            result.recurrence?.from?.let {
                parseDateTime(
                    value = it,
                    pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                )
            }.let {
                // A null parse result also falls back to now, so such an event starts at the
                // moment it is built. A parse that throws ends in the catch instead.
                it ?: LocalDateTime.now()
            }.let { startDate ->
                val metadata = metadataFactory.create(raw = result)
                // The local date-time is read as if it were UTC. The end is the flexible duration
                // (minutes) after the start.
                val startEpochSeconds = startDate.toEpochSecond(ZoneOffset.UTC)
                val endEpochSeconds = startDate.plusMinutes(result.flexibleDuration.orZero().toLong()).toEpochSecond(ZoneOffset.UTC)
                // duration / 60L is whole hours, truncated: 150 minutes gives 2 and 45 minutes
                // gives 0, while the end still moves by the full minutes. For a 09:00 start and 90
                // minutes, the end is 10:30 and the plural count is 1.
                val duration = result.flexibleDuration.orZero()
                // Type 1000 yields no event
                if (result.type != 1000) {
                    // endDateFor is the until date as epoch seconds, or 0 when there is no until
                    // date. These events are never editable.
                    Event(
                        id = result.id.orEmpty(),
                        startEpochSeconds = startEpochSeconds,
                        endEpochSeconds = endEpochSeconds,
                        title = LocalizedText.PluralString(
                            duration / 60L
                        ),
                        metadataId = metadata.code,
                        metadata = metadata,
                        type = modelHelper.getRecurrenceCode(
                            model = result
                        ),
                        endDateFor = result.recurrence?.until?.let(
                            block = {
                                dateParser.parseToEpochSeconds(
                                    value = it
                                )
                            }
                        ).orZero(),
                        recurrenceFor = availabilityHelper.availabilityCode(
                            model = result
                        ),
                        isEditable = false
                    )
                } else {
                    null
                }
            }
        }
    } catch (e: Exception) {
        // Reports the error and returns null, so AvailabilityListMapper leaves the item out.
        ErrorReporter.report(e)
        null
    }
}
