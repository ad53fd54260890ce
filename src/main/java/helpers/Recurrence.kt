/*
 * Tests a recurring event's weekday bitmask against a given time.
 */
package helpers

import app.base.DayOfWeekFlag
import com.dorvano.gtcalendar.models.Event
import utils.secToLocalDateTime

/** Whether the weekday of the time (epoch seconds of the wall time) is in the event's weekday mask. */
fun matchesRecurrence(epochSeconds: Long, event: Event): Boolean {
    // DayOfWeek runs from Monday 1 to Sunday 7, so % 7 maps Sunday to 0.
    val dayIndex = epochSeconds.secToLocalDateTime().dayOfWeek.value % 7
    // A zero AND means the bit is unset; first throws if no flag has that index.
    return (DayOfWeekFlag.values().first { it.index == dayIndex }.bit and event.repeatRule) != 0
}
