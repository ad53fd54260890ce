/*
 * Converts between the API's UTC date-time strings, epoch millis and LocalDateTime in a chosen
 * zone or the device zone, then formats and compares the results. In parseDateTime the string is
 * first parsed as a LocalDateTime with no zone, then read as UTC to get an instant, and that
 * instant is then expressed in the device zone.
 */
package datetime

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The API's date-time format: UTC with a literal Z and milliseconds. */
const val API_DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

// A null zone id means the device's zone.
internal fun zoneOf(zoneId: String?): ZoneId = zoneId?.let { ZoneId.of(it) } ?: ZoneId.systemDefault()

/**
 * Throws DateTimeParseException when the value does not match the pattern.
 */
fun String.parseDate(pattern: String): LocalDateTime = LocalDateTime.parse(this, DateTimeFormatter.ofPattern(pattern))

/**
 * zoneId must be a valid zone id or null; an unknown id makes ZoneId.of throw.
 */
fun LocalDateTime.toEpochMillis(zoneId: String?): Long = atZone(zoneOf(zoneId)).toInstant().toEpochMilli()

fun Long.fromEpochMillis(zoneId: String?): LocalDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(this), zoneOf(zoneId))

fun LocalDateTime.formatDate(pattern: String): String = format(DateTimeFormatter.ofPattern(pattern))

fun LocalDateTime.formatDateTime(pattern: String, locale: Locale): String = format(DateTimeFormatter.ofPattern(pattern, locale))

/** An API date-time (UTC) as the device's local date-time. */
fun String.parseDateTime(): LocalDateTime = parseDate(API_DATE_TIME_PATTERN).toEpochMillis("UTC").fromEpochMillis(null)

/** An API date-time (UTC) formatted in the device's zone, e.g. "HH:mm". */
fun String.formatDateString(pattern: String): String = parseDateTime().formatDate(pattern)

/**
 * Compares only the calendar date, so 23:59 and 00:01 on the same date count as the same day.
 */
fun isSameDay(start: LocalDateTime, end: LocalDateTime): Boolean = start.toLocalDate() == end.toLocalDate()

/**
 * Both the year and the month must match, so the same month in different years is not the same
 * month.
 */
fun isSameMonth(start: LocalDateTime, end: LocalDateTime): Boolean = start.year == end.year && start.month == end.month

fun isSameYear(start: LocalDateTime, end: LocalDateTime): Boolean = start.year == end.year

/** Reads an API date-time (UTC) as calendar event time: epoch seconds of the device's wall time. */
class DateParser {
    /**
     * The device-local wall time is encoded as if it were UTC: an API time of 08:00Z on a UTC+2
     * device is 10:00 local and is stored as the epoch second of 10:00 UTC. A null value throws
     * NullPointerException.
     */
    fun parseToEpochSeconds(value: String?): Long = value!!.parseDateTime().toEpochSecond(ZoneOffset.UTC)
}
