/*
 * Turns availability times into LocalDateTime. toUtc turns either string form into a UTC wall
 * time; parseDateTime then shifts it into the target zone, while parseTime keeps it as a UTC date
 * plus time.
 */
package helpers

import datetime.API_DATE_TIME_PATTERN
import datetime.fromEpochMillis
import datetime.parseDate
import datetime.toEpochMillis
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * The parser of the times in availability payloads: each is an API date-time
 * (UTC), or a bare time of day ("HH:mm" or "HH:mm:ss"). The agenda flag changes nothing here.
 */
class AvailabilityTimeParser {

    /** The time as a local date-time of the time zone; a bare time is taken on the reference's date, in UTC. */
    fun parseDateTime(value: String, reference: LocalDateTime, timeZone: String?, isAgenda: Boolean): LocalDateTime =
        toUtc(value, reference.toLocalDate()).toEpochMillis("UTC").fromEpochMillis(timeZone)

    /** The time of day of timeString on the date of dateString (today when absent), both in UTC. */
    fun parseTime(timeString: String?, dateString: String?, timezone: String?, isAgenda: Boolean): LocalDateTime {
        // The date string is parsed by the same rule, so a full date-time keeps only its date
        // part.
        val date = dateString?.let { toUtc(it, LocalDate.now()).toLocalDate() } ?: LocalDate.now()
        // Only the time of day from timeString is kept, so a time of 09:30 with a date string
        // dated the 5th gives the 5th at 09:30. A null timeString throws.
        return LocalDateTime.of(date, toUtc(timeString!!, date).toLocalTime())
    }

    /**
     * A 'T' in the value decides the form: with it, the full API pattern must match; without it,
     * LocalTime.parse accepts HH:mm or HH:mm:ss.
     */
    private fun toUtc(value: String, date: LocalDate): LocalDateTime =
        if (value.contains('T')) value.parseDate(API_DATE_TIME_PATTERN) else LocalDateTime.of(date, LocalTime.parse(value))
}
