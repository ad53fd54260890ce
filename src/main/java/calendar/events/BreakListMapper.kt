/*
 * Converts a list of break records into calendar events, one for each input item, in input order.
 * Start and end are parsed into epoch seconds, the metadata factory supplies the metadata, and the
 * title shows both ends as HH:mm. A null list gives null, and an exception in any item drops the
 * whole list.
 */
package calendar.events

import com.dorvano.gtcalendar.calendarscreen.data.model.BreakResponseModel
import com.dorvano.gtcalendar.models.Event
import common.formatEpoch
import utils.toArrayList as asSafeList
import datetime.DateParser
import factories.MetadataFactory
import logging.ErrorReporter
import notification2.LocalizedText
import result.mapper.ResultMapper

class BreakListMapper(
    private val metadataFactory: MetadataFactory,
    private val dateParser: DateParser
) : ResultMapper<Any, Any>() {

    override fun transform(result: Any?): Any? = mapBreaks(
        result = result as List<BreakResponseModel>?
    )

    fun mapBreaks(
        result: List<BreakResponseModel>?
    ): ArrayList<Event>? = try {
         // Null items are not filtered out. Their null fields go to the parser and the metadata
         // factory as they are, and the index only feeds the fallback id.
         result?.mapIndexed { index, item ->
            val startSeconds = dateParser.parseToEpochSeconds(value = item?.startDatetime)
            val endSeconds = dateParser.parseToEpochSeconds(value = item?.endDatetime)
            // If the metadata code is C and the third item has no id, the id becomes "C-2",
            // because the index counts from zero.
            val metadata = metadataFactory.create(raw = item)
            // A missing id falls back to the metadata code and the list index, kept apart by a dash
            // so they don't meet a shift's. The title is start and end as HH:mm, for
            // example "09:00-09:15".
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
                metadataId = metadata.code,
                metadata = metadata,
                isEditable = false
            )
        }?.asSafeList()
    } catch (e: Exception) {
        // Reports the error and returns null, so EventAggregator adds no breaks.
        ErrorReporter.report(e)
        null
    }
}
