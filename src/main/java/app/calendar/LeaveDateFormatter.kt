package app.calendar

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Date and time texts of stored leave times, in the device's zone and language. */
object LeaveDateFormatter {
    /** Formats [epochSeconds] with [pattern]. */
    fun formatDate(epochSeconds: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(epochSeconds * 1000))
}
