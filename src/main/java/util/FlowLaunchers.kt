package util

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Formats the server's ISO date-times for display. */
class FlowLaunchers {

    /**
     * Formats [isoDate] (e.g. "2024-05-02T08:30:00.000Z") with [pattern], keeping the date and time
     * as written (no zone shift); "" when it is missing or unreadable.
     */
    fun format(isoDate: String?, pattern: String): String {
        return try {
            LocalDateTime.parse(isoDate, DateTimeFormatter.ISO_DATE_TIME).format(DateTimeFormatter.ofPattern(pattern))
        } catch (e: Exception) {
            ""
        }
    }
}
