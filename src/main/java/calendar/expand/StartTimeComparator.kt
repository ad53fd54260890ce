/*
 * Orders events by startTS ascending; equal starts compare as equal.
 */
package calendar.expand

import com.dorvano.gtcalendar.models.Event

internal class StartTimeComparator<T> : Comparator<Event> {
    override fun compare(object1: Event, object2: Event) = object1.startTS.compareTo(object2.startTS)

}
