/*
 * Orders events by the primary comparator and, only when it reports a tie, by the earlier endTS
 * first.
 */
package calendar.expand

import com.dorvano.gtcalendar.models.Event

internal class EndTimeTiebreakComparator<T>(private val primary: Comparator<Event>) : Comparator<Event> {
    override fun compare(object1: Event, object2: Event): Int {
        val compareValue = primary.compare(object1, object2)

        return if (compareValue == 0) object1.endTS.compareTo(object2.endTS) else compareValue
    }

}
