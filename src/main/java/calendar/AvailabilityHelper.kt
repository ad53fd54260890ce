/*
 * Turns an availability's weekday and recurrence into integer codes by scanning the DayOfWeekFlag
 * and RecurrenceType enums. availabilityCode throws NoSuchElementException when no flag's index
 * equals the weekday, for example a weekday of 7 if the indexes run 0 to 6.
 */
package calendar

import app.base.DayOfWeekFlag
import com.dorvano.gtcalendar.calendarscreen.data.model.AvailabilityResponseModel
import recurrence.RecurrenceType

/** Reads an availability's recurrence: its weekday as a DayOfWeekFlag mask and its repeat interval. */
class AvailabilityHelper {

    /** The weekday's bit (weekday counts from Sunday = 0, as DayOfWeekFlag.index). */
    fun availabilityCode(model: AvailabilityResponseModel): Int =
        DayOfWeekFlag.values().first { it.index == model.weekday }.bit

    /** The repeat interval of the item's recurrence frequency; no recurrence or frequency throws. */
    fun getRecurrenceCode(model: CalendarItem): Int {
        if (model is AvailabilityResponseModel) {
            return RecurrenceType.values().first { model.recurrence?.frequency == it.frequency }.value
        }
        // Items that are not availability responses get the value of the first declared
        // RecurrenceType instead of an error.
        return RecurrenceType.values().first().value
    }
}
