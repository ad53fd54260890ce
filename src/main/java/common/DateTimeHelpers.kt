/*
 * Provides wrappers in the common package over the datetime and utils extensions, so callers can
 * parse, format and compare LocalDateTime values without importing those packages; each wrapper
 * delegates in one call.
 */
package common

import datetime.formatDate
import datetime.formatDateTime
import datetime.isSameDay
import datetime.isSameMonth
import datetime.isSameYear
import datetime.parseDate
import java.time.LocalDateTime
import java.util.Locale
import utils.secToLocalDateTime

fun parseDateTime(value: String, pattern: String): LocalDateTime = value.parseDate(pattern)

fun formatDateTime(dateTime: LocalDateTime, pattern: String): String = dateTime.formatDate(pattern)

fun formatLocalized(dateTime: LocalDateTime, pattern: String, locale: Locale): String = dateTime.formatDateTime(pattern, locale)

/**
 * Java callers see these as isSameDayAs and its siblings; the inner unqualified call resolves to
 * the imported two-argument datetime function, not to this extension.
 */
@JvmName("isSameDayAs") fun LocalDateTime.isSameDay(other: LocalDateTime): Boolean = isSameDay(this, other)

@JvmName("isSameMonthAs") fun LocalDateTime.isSameMonth(other: LocalDateTime): Boolean = isSameMonth(this, other)

@JvmName("isSameYearAs") fun LocalDateTime.isSameYear(other: LocalDateTime): Boolean = isSameYear(this, other)

/**
 * The receiver is epoch seconds, read by secToLocalDateTime.
 */
fun Long.toLocalDateTime(): LocalDateTime = secToLocalDateTime()

/** An event time (epoch seconds of the wall time), e.g. "HH:mm". */
fun formatEpoch(epochSeconds: Long, pattern: String): String = epochSeconds.secToLocalDateTime().formatDate(pattern)
