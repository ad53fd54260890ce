/*
 * Picks the title text for a leave from its start and end epoch seconds. All-day leaves get a
 * fixed string resource. For other leaves, the text adds more date parts as the range widens:
 * times on one day, then day, month and year on both ends. Dates are formatted in the locale from
 * localeProvider when it is set. Any exception is reported and yields an empty text.
 */
package calendar.events

import app.locale.LocaleManager
import com.dorvano.hr.R
import common.formatLocalized
import common.isSameDay
import common.isSameMonth
import common.isSameYear
import common.toLocalDateTime
import logging.ErrorReporter
import notification2.LocalizedText
import java.util.Locale

class TitleFormatter {

    /**
     * Mutable and nullable, and set after construction. While it is null, the JVM default locale
     * is used.
     */
    @JvmField
    var localeProvider: LocaleManager? = null

    fun formatTitle(
        startSeconds: Long,
        endSeconds: Long,
        isFullDay: Boolean
    ): LocalizedText = try {
        // Read on every call, so a locale set later affects the titles made after it.
        val locale = localeProvider?.getLocale() ?: Locale.getDefault()

        val start = startSeconds.toLocalDateTime()
        val end = endSeconds.toLocalDateTime()

        // The all-day branch ignores the times. They are still converted above, so a conversion
        // failure still leads to the empty fallback.
        if (isFullDay) LocalizedText.ResourceString(
            resId = R.string.all_day
        ) else {
            LocalizedText.DynamicString(
                text = when {
                    // The checks run from narrowest to widest. A same-day range shows times only,
                    // for example "09:00-17:30".
                    start.isSameDay(other = end) -> formatLocalized(
                        dateTime = start,
                        pattern = "HH:mm",
                        locale = locale
                    ) + "-" + formatLocalized(
                        dateTime = end,
                        pattern = "HH:mm",
                        locale = locale
                    )
                    // In the same month, the start shows only its day, and the end shows its day
                    // and the month name, such as "03-05" followed by the month name.
                    start.isSameMonth(other = end) -> formatLocalized(
                        dateTime = start,
                        pattern = "dd",
                        locale = locale
                    ) + "-" + formatLocalized(
                        dateTime = end,
                        pattern = "dd MMMM",
                        locale = locale
                    )
                    // In the same year, both ends show the day and the month name. The last case
                    // adds the year to both ends.
                    start.isSameYear(other = end) -> formatLocalized(
                        dateTime = start,
                        pattern = "dd MMMM",
                        locale = locale
                    ) + "-" + formatLocalized(
                        dateTime = end,
                        pattern = "dd MMMM",
                        locale = locale
                    )
                    else -> formatLocalized(
                        dateTime = start,
                        pattern = "dd MMMM yyyy",
                        locale = locale
                    ) + "-" + formatLocalized(
                        dateTime = end,
                        pattern = "dd MMMM yyyy",
                        locale = locale
                    )
                }
            )
        }
    } catch (e: Exception) {
        // The empty text means a failing title does not remove the leave from the list.
        ErrorReporter.report(e)
        LocalizedText.DynamicString(
            text = ""
        )
    }
}
