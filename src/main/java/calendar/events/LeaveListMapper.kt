/*
 * Converts a list of leave records into calendar events in input order. Each record's start and
 * end are parsed to epoch seconds. TitleFormatter then picks the title from how far apart they
 * are, or shows the all-day text. A null list gives null, and an exception in any item drops the
 * whole list. The timezone and agenda arguments are not read.
 */
package calendar.events

import com.dorvano.gtcalendar.calendarscreen.data.model.LeaveResponseModel
import com.dorvano.gtcalendar.models.Event
import utils.toArrayList as asSafeList
import datetime.DateParser
import factories.MetadataFactory
import logging.ErrorReporter
import result.mapper.ResultMapperWithParams

class LeaveListMapper(
    private val metadataFactory: MetadataFactory,
    private val dateParser: DateParser,
    private val titleFormatter: TitleFormatter
) : ResultMapperWithParams<Any, Any>() {

    public override fun transform(
        result: Any?,
        timezone: String,
        isAgenda: Boolean
    ): Any? {
        val items = result as List<LeaveResponseModel>?
        return try {
            // Unlike shifts and breaks, leaves have no index fallback. A missing id becomes an
            // empty string, so several such leaves share that id.
            items?.map { item ->
                val startSeconds = dateParser.parseToEpochSeconds(
                    value = item?.startDatetime
                )
                val endSeconds = dateParser.parseToEpochSeconds(
                    value = item?.endDatetime
                )
                val metadata = metadataFactory.create(
                    raw = item
                )
                // A null isAllDay counts as not all-day, both for the title and for isFullDay
                // below.
                Event(
                    id = item?.id.orEmpty(),
                    startEpochSeconds = startSeconds,
                    endEpochSeconds = endSeconds,
                    title = titleFormatter.formatTitle(
                        startSeconds = startSeconds,
                        endSeconds = endSeconds,
                        isFullDay = item?.isAllDay ?: false
                    ),
                    metadataId = metadata.code,
                    metadata = metadata,
                    isFullDay = if (item?.isAllDay == true) {
                        1
                    } else {
                        0
                    },
                    isEditable = false
                )
            }?.asSafeList()
        } catch (e: Exception) {
            // Reports the error and returns null, so EventAggregator adds no leaves.
            ErrorReporter.report(e)
            null
        }
    }
}
