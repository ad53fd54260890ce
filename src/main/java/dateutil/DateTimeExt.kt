/*
 * Converts between epoch millis and LocalDateTime in an explicit zone and formats with a pattern;
 * zones are zone id strings.
 */
package dateutil

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * The inner call resolves to LocalDateTime's own format(DateTimeFormatter), because members win
 * over extensions, so it does not recurse.
 */
fun LocalDateTime.format(pattern: String): String = format(DateTimeFormatter.ofPattern(pattern))

/** The date and time at [millis] in [zone] (e.g. "UTC"). */
fun millisToLocalDateTime(millis: Long, zone: String): LocalDateTime =
    LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.of(zone))

/** Epoch millis of [dateTime] read in [zone]. */
fun toMillisUtc(dateTime: LocalDateTime, zone: String): Long = dateTime.atZone(ZoneId.of(zone)).toInstant().toEpochMilli()
