/*
 * Mutable holder of the events, time zone id and title formatter that ExpandedEventsQuery reads.
 */
package calendar.expand

import android.util.Range
import calendar.events.TitleFormatter
import com.dorvano.gtcalendar.models.Event

class EventStore(val titleFormatter: TitleFormatter) {
    var events: MutableList<Event> = mutableListOf()
    var timeZoneId: String? = null
    var visibleRange: Range<Long>? = null
}
