/*
 * Turns the server's date strings into display text and swallows every failure.
 */
package util

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Formats the server's ISO date-times for display. */
class IsoDateFormatter {

    /**
     * Formats [isoDate] (e.g. "2024-05-02T08:30:00.000Z", or a date alone, "2024-05-02") with
     * [pattern], keeping the date and time as written (no zone shift); "" when it is missing or
     * unreadable.
     */
    fun format(isoDate: String?, pattern: String): String {
        // A bad pattern also lands in this catch, so it gives the same result as bad input.
        return try {
            // Exactly ten characters is taken as a bare date at midnight; anything else goes
            // through ISO_DATE_TIME, whose offset is parsed and then dropped.
            val dateTime = if (isoDate?.length == 10) LocalDate.parse(isoDate).atStartOfDay()
            else LocalDateTime.parse(isoDate, DateTimeFormatter.ISO_DATE_TIME)
            dateTime.format(DateTimeFormatter.ofPattern(pattern))
        } catch (e: Exception) {
            ""
        }
    }
}
