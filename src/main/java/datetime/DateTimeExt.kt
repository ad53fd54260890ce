package datetime

import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone

/** The API's date-time format: UTC with a literal Z and milliseconds. */
const val API_DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

// A null zone id means the device's zone.
private fun zoneOf(zoneId: String?): ZoneId = zoneId?.let { ZoneId.of(it) } ?: ZoneId.systemDefault()

fun String.parseDate(pattern: String): LocalDateTime = LocalDateTime.parse(this, DateTimeFormatter.ofPattern(pattern))

fun LocalDateTime.toEpochMillis(zoneId: String?): Long = atZone(zoneOf(zoneId)).toInstant().toEpochMilli()

fun Long.fromEpochMillis(zoneId: String?): LocalDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(this), zoneOf(zoneId))

fun LocalDateTime.formatDate(pattern: String): String = format(DateTimeFormatter.ofPattern(pattern))

fun LocalDateTime.formatDateTime(pattern: String, locale: Locale): String = format(DateTimeFormatter.ofPattern(pattern, locale))

/** An API date-time (UTC) as the device's local date-time. */
fun String.parseDateTime(): LocalDateTime = parseDate(API_DATE_TIME_PATTERN).toEpochMillis("UTC").fromEpochMillis(null)

/** An API date-time (UTC) formatted in the device's zone, e.g. "HH:mm". */
fun String.formatDateString(pattern: String): String = parseDateTime().formatDate(pattern)

fun isSameDay(start: LocalDateTime, end: LocalDateTime): Boolean = start.toLocalDate() == end.toLocalDate()

fun isSameMonth(start: LocalDateTime, end: LocalDateTime): Boolean = start.year == end.year && start.month == end.month

fun isSameYear(start: LocalDateTime, end: LocalDateTime): Boolean = start.year == end.year

/** The offset of the zone (null: the device's) from UTC at the given instant, in milliseconds. */
fun timeZoneOffsetMillis(epochMillis: Long, zoneId: String?): Long =
    (zoneId?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault()).getOffset(epochMillis).toLong()

/** Minutes from start to end (negative when end is earlier); null when either is missing. */
fun calcDiffInMinutes(start: LocalTime?, end: LocalTime?): Long? =
    if (start == null || end == null) null else Duration.between(start, end).toMinutes()
