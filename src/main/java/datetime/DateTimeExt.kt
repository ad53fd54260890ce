package datetime

import java.time.DayOfWeek
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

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

fun parseDateTime(value: String, pattern: String): LocalDateTime = value.parseDate(pattern)

fun formatDateTime(dateTime: LocalDateTime, pattern: String): String = dateTime.formatDate(pattern)

fun formatLocalized(dateTime: LocalDateTime, pattern: String, locale: Locale): String = dateTime.formatDateTime(pattern, locale)

@JvmName("isSameDayAs") fun LocalDateTime.isSameDay(other: LocalDateTime): Boolean = isSameDay(this, other)

@JvmName("isSameMonthAs") fun LocalDateTime.isSameMonth(other: LocalDateTime): Boolean = isSameMonth(this, other)

@JvmName("isSameYearAs") fun LocalDateTime.isSameYear(other: LocalDateTime): Boolean = isSameYear(this, other)

// Calendar events keep their times as epoch seconds of the local wall time (read as UTC).

fun Long.secToLocalDateTime(): LocalDateTime = LocalDateTime.ofEpochSecond(this, 0, ZoneOffset.UTC)

fun Long.toLocalDateTime(): LocalDateTime = secToLocalDateTime()

fun LocalDateTime.toEpochSecondIn(zoneId: String?): Long = atZone(zoneOf(zoneId)).toEpochSecond()

/** An event time (epoch seconds of the wall time), e.g. "HH:mm". */
fun formatEpoch(epochMillis: Long, pattern: String): String = epochMillis.secToLocalDateTime().formatDate(pattern)

fun formatTime(epochSeconds: Long, pattern: String): String = formatEpoch(epochSeconds, pattern)

fun Long.toDateTime(): DateTime = DateTime(this * 1000, DateTimeZone.UTC)

fun DateTime.formatter(pattern: String): String = toString(pattern)

fun YearMonth.firstDayOfMonth(): LocalDate = atDay(1)

fun YearMonth.atStartOfMonth(): LocalDate = atDay(1)

fun YearMonth.next(): YearMonth = plusMonths(1)

fun YearMonth.previous(): YearMonth = minusMonths(1)

fun nextMonth(month: YearMonth): YearMonth = month.next()

fun previousMonth(month: YearMonth): YearMonth = month.previous()

fun lastDayOfMonth(month: YearMonth): LocalDate = month.atEndOfMonth()

fun LocalDate.toYearMonth(): YearMonth = YearMonth.from(this)

val LocalDate.toYearMonth: YearMonth get() = YearMonth.from(this)

/** Reads an API date-time (UTC) as calendar event time: epoch seconds of the device's wall time. */
class DateParser {
    fun parseToMillis(value: String?): Long = value!!.parseDateTime().toEpochSecond(ZoneOffset.UTC)
}

/** The weekday's short name in the device's language, e.g. "Mon". */
fun DayOfWeek.displayText(): String = getDisplayName(TextStyle.SHORT, Locale.getDefault())
