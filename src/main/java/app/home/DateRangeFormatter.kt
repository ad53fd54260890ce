/*
 * Turns a start and end LocalDateTime into display text wrapped in LocalizedText.DynamicString,
 * picking a shorter pattern the more the two values share (same day, then same month, then same
 * year) and dropping the year when the start falls in the current year. formatDateRange resolves
 * the locale and the case, and the three private helpers build the string for their case. Any
 * exception is reported and yields an empty string.
 */
package app.home

import app.locale.LocaleManager
import datetime.formatDateTime
import datetime.isSameDay
import datetime.isSameMonth
import datetime.isSameYear
import java.time.LocalDateTime
import java.util.Locale
import javax.inject.Inject
import logging.ErrorReporter
import notification2.LocalizedText

class DateRangeFormatter {
    /**
     * Injected after construction; while it is still null, formatDateRange falls back to
     * Locale.getDefault().
     */
    @Inject
    @JvmField
    var localeManager: LocaleManager? = null

    fun formatDateRange(start: LocalDateTime, end: LocalDateTime, isAllDay: Boolean): LocalizedText.DynamicString {
        return try {
            // Read from the system clock on every call and compared only against start.year, so
            // the same range can gain or lose its year as the clock moves into a new year.
            val currentYear = LocalDateTime.now().year
            val locale = localeManager?.getLocale() ?: Locale.getDefault()

            // Branches are checked in order and the first match wins; the fallback prints both
            // full dates with their years, e.g. "28 December 2024-02 January 2025".
            val formatted = when {
                isSameDay(start, end) -> formatRange(start, end, isAllDay, currentYear, locale)
                isSameMonth(start, end) -> formatDayRange(start, end, currentYear, locale)
                isSameYear(start, end) -> formatMonthRange(start, end, currentYear, locale)
                else -> "${start.formatDateTime("dd MMMM yyyy", locale)}-${
                    end.formatDateTime(
                        "dd MMMM yyyy",
                        locale
                    )
                }"
            }
            LocalizedText.DynamicString(formatted)
        } catch (e: Exception) {
            // Reporting and returning empty text means callers never get an exception from here,
            // only a blank label.
            ErrorReporter.logError(e)
            LocalizedText.DynamicString("")
        }
    }

    /**
     * Handles a range within one day, so a timed range shows the date once, followed by both
     * times; an all-day range shows only the start date and ignores end.
     */
    private fun formatRange(
        start: LocalDateTime,
        end: LocalDateTime,
        isAllDay: Boolean,
        currentYear: Int,
        locale: Locale
    ): String {
        return if (start.year == currentYear) {
            if (isAllDay) {
                // Only show day and month (e.g., "03 October")
                start.formatDateTime("dd MMMM", locale)
            } else {
                // Show full format without year (e.g., "03 October 09:00-12:00")
                "${start.formatDateTime("dd MMMM HH:mm", locale)}-${
                    end.formatDateTime(
                        "HH:mm",
                        locale
                    )
                }"
            }
        } else {
            // Always show year for different years
            if (isAllDay) {
                // E.g. an all-day range on 03 October 2023, formatted during 2024, gives "03
                // October 2023".
                start.formatDateTime("dd MMMM yyyy", locale)
            } else {
                "${start.formatDateTime("dd MMMM yyyy HH:mm", locale)}-${
                    end.formatDateTime(
                        "HH:mm",
                        locale
                    )
                }"
            }
        }
    }

    /**
     * Within one month, start contributes only its day number and end carries the shared month
     * (and year), and times are never shown here.
     */
    private fun formatDayRange(
        start: LocalDateTime,
        end: LocalDateTime,
        currentYear: Int,
        locale: Locale
    ): String {
        return if (start.year == currentYear) {
            // Show without year (e.g., "01-05 October")
            "${start.formatDateTime("dd", locale)}-${end.formatDateTime("dd MMMM", locale)}"
        } else {
            // Show with year (e.g., "01-05 October 2024")
            "${start.formatDateTime("dd", locale)}-${end.formatDateTime("dd MMMM yyyy", locale)}"
        }
    }

    /**
     * Within one year, so the year check on start alone also covers end, and both sides show their
     * own day and month.
     */
    private fun formatMonthRange(
        start: LocalDateTime,
        end: LocalDateTime,
        currentYear: Int,
        locale: Locale
    ): String {
        return if (start.year == currentYear) {
            // Show without year (e.g., "01 July-05 October")
            "${start.formatDateTime("dd MMMM", locale)}-${end.formatDateTime("dd MMMM", locale)}"
        } else {
            // Show with year on both dates (e.g., "01 July 2024-05 October 2024")
            "${start.formatDateTime("dd MMMM yyyy", locale)}-${
                end.formatDateTime(
                    "dd MMMM yyyy",
                    locale
                )
            }"
        }
    }
}
