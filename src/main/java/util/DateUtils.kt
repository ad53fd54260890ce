/*
 * Stateless date helpers on java.time that create a new formatter or ZoneId on every call.
 */
package util

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * An unknown zone id makes toEpochMillis throw, and an invalid pattern makes parseDateTime throw
 * IllegalArgumentException.
 */
object DateUtils {
    /** Parses [value] with [pattern]; a mismatch throws DateTimeParseException. */
    fun parseDateTime(value: String, pattern: String): LocalDateTime =
        LocalDateTime.parse(value, DateTimeFormatter.ofPattern(pattern))

    /** The epoch millis of [dateTime] read in the zone [zoneId] (e.g. "UTC"). */
    fun toEpochMillis(dateTime: LocalDateTime, zoneId: String): Long =
        dateTime.atZone(ZoneId.of(zoneId)).toInstant().toEpochMilli()
}
