/*
 * Serializable pair of a date and an integer position. Equality and hash cover both fields, and
 * toString shows the position through DayPosition.nameOf rather than as a raw number.
 */
package week

import java.io.Serializable
import java.time.LocalDate
import calendar.DayPosition

class WeekDay(
    val date: LocalDate,
    val position: Int

): Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeekDay) return false
        if (date != other.date) return false
        if (position != other.position) return false
        return true
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + position.hashCode()
        return result
    }

    override fun toString(): String {
        return "WeekDay(date=$date, position=${DayPosition.nameOf(position)})"
    }
}
