/*
 * Converts between epoch seconds, java.time and Joda-Time values for event times.
 */
package utils

import common.formatEpoch
import datetime.zoneOf
import java.time.Duration
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/** Minutes from start to end (negative when end is earlier); null when either is missing. */
fun calcDiffInMinutes(start: LocalTime?, end: LocalTime?): Long? =
    if (start == null || end == null) null else Duration.between(start, end).toMinutes()

// Calendar events keep their times as epoch seconds of the local wall time (read as UTC).

fun Long.secToLocalDateTime(): LocalDateTime = LocalDateTime.ofEpochSecond(this, 0, ZoneOffset.UTC)

/**
 * Reads the wall time in zoneOf(zoneId), so unless that zone is UTC the result doesn't undo
 * secToLocalDateTime.
 */
fun LocalDateTime.toEpochSecondIn(zoneId: String?): Long = atZone(zoneOf(zoneId)).toEpochSecond()

fun formatTime(epochSeconds: Long, pattern: String): String = formatEpoch(epochSeconds, pattern)

/**
 * Seconds are scaled to millis, e.g. 90 gives a UTC DateTime 90000 ms after the epoch.
 */
fun Long.toDateTime(): DateTime = DateTime(this * 1000, DateTimeZone.UTC)

/**
 * The pattern uses Joda's DateTimeFormat syntax.
 */
fun DateTime.formatter(pattern: String): String = toString(pattern)
