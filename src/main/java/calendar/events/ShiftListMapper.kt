/*
 * Converts a list of shift records into calendar events in input order. Start and end are parsed
 * to epoch seconds, the title shows both as HH:mm, and the place is the warehouse name. Any
 * exception drops the whole list, which EventAggregator then leaves out.
 */
package calendar.events

import com.dorvano.gtcalendar.calendarscreen.data.model.ShiftResponseModel
import com.dorvano.gtcalendar.models.Event
import common.formatEpoch
import utils.toArrayList as asSafeList
import datetime.DateParser
import factories.MetadataFactory
import logging.ErrorReporter
import notification2.LocalizedText
import result.mapper.ResultMapper

class ShiftListMapper(
    private val metadataFactory: MetadataFactory,
    private val dateParser: DateParser
) : ResultMapper<Any, Any>() {

    override fun transform(result: Any?): Any? = mapShifts(
        result = result as List<ShiftResponseModel>?
    )

    fun mapShifts(result: List<ShiftResponseModel>?): ArrayList<Event>? = try {
        // A null input gives null. A missing id falls back to the metadata code and the list
        // index, kept apart by a dash so they don't meet a break's.
        result?.mapIndexed { index, item ->
            val startSeconds = dateParser.parseToEpochSeconds(value = item?.startDatetime)
            val endSeconds = dateParser.parseToEpochSeconds(value = item?.endDatetime)
            val metadata = metadataFactory.create(raw = item)
            // If the metadata code is C and the first item has no id, the id is "C-0". The place
            // is empty when the warehouse name is missing. The title shows only times, so an
            // overnight shift reads like "22:00-06:00".
            Event(
                id = item?.id ?: "${metadata.code}-$index",
                startEpochSeconds = startSeconds,
                endEpochSeconds = endSeconds,
                title = LocalizedText.DynamicString(
                    text = formatEpoch(
                        epochSeconds = startSeconds,
                        pattern = "HH:mm"
                    ) + "-" + formatEpoch(
                        epochSeconds = endSeconds,
                        pattern = "HH:mm"
                    )
                ),
                place = item?.warehouseName.orEmpty(),
                metadataId = metadata.code,
                metadata = metadata,
                isEditable = false
            )
        }?.asSafeList()
    } catch (e: Exception) {
        // Reports the error and returns null rather than a partial list.
        ErrorReporter.report(e)
        null
    }
}
