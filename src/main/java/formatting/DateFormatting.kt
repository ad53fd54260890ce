package formatting

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Formats this instant in UTC with [pattern], as the API's date-times are written. */
fun Date.formatAsString(pattern: String): String =
    SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(this)

/** Date and time texts shown on screen, in the device's zone and language. */
object DateDisplay {
    /** Formats [epochSeconds] with [pattern]. */
    fun formatDate(epochSeconds: Long, pattern: String): String =
        formatDate(Date(epochSeconds * 1000), pattern)

    /** Formats [date] with [pattern]. */
    fun formatDate(date: Date, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}
