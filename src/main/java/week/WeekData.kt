/*
 * Builds one seven-day Week starting at firstDayInWeek and tags every day by where it falls
 * relative to the desired range. Equality, hash and text use only the three input dates, since the
 * week is derived from them.
 */
package week

import java.time.LocalDate

internal class WeekData(
    val firstDayInWeek: LocalDate,
    val desiredStartDate: LocalDate,
    val desiredEndDate: LocalDate,
) {
    val week: Week

    init {
        val startDayBeforeIndex = 1
        val startDayAfterIndex = 2
        val endDayAfterIndex = 3
        week = ArrayList<WeekDay>(7).also { days ->
            for (i in 0 until 7) {
                val day = firstDayInWeek.plusDays(i.toLong())
                // Days before desiredStartDate are checked first, then days after desiredEndDate,
                // and everything else is inside the range. Example: with the range covering the
                // week's third to fifth days, days one and two get startDayBeforeIndex, days three
                // to five get startDayAfterIndex, and days six and seven get endDayAfterIndex.
                if (day < desiredStartDate) {
                    days.add(WeekDay(day, startDayBeforeIndex))
                } else if (day > desiredEndDate) {
                    days.add(WeekDay(day, endDayAfterIndex))
                } else {
                    days.add(WeekDay(day, startDayAfterIndex))
                }
            }
        }.let {
            Week(it)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeekData) return false

        if (firstDayInWeek != other.firstDayInWeek) return false
        if (desiredStartDate != other.desiredStartDate) return false
        if (desiredEndDate != other.desiredEndDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = firstDayInWeek.hashCode()
        result = 31 * result + desiredStartDate.hashCode()
        result = 31 * result + desiredEndDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "WeekData(" +
                "firstDayInWeek=$firstDayInWeek, " +
                "desiredStartDate=$desiredStartDate, " +
                "desiredEndDate=$desiredEndDate)"
    }
}
