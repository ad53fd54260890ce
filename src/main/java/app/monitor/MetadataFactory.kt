package app.monitor

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Date and time texts of picked dates, in the device's zone and language. */
object MetadataFactory {
    /** Formats [date] with [pattern]. */
    fun formatDate(date: Date, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}
