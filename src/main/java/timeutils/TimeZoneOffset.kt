package timeutils

import java.util.TimeZone

/** The offset of the zone (null: the device's) from UTC at the given instant, in milliseconds. */
fun timeZoneOffsetMillis(epochMillis: Long, zoneId: String?): Long =
    (zoneId?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault()).getOffset(epochMillis).toLong()
