package calendar.expand

import android.util.Range
import calendar.events.TitleFormatter
import com.dorvano.gtcalendar.models.Event

/**
 * ExpandedEventsQuery reads events and timeZoneId from here and clones the events before changing
 * them.
 */
internal class EventStore(val provider: TitleFormatter) {
    var events: List<Event> = emptyList()
    var timeZoneId: String? = null
    var visibleRange: Range<Long>? = null
}
