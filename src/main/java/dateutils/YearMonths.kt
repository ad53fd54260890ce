/*
 * Provides helpers for the month end and for the month of a date; atEndOfMonth accounts for leap
 * years.
 */
package dateutils

import java.time.LocalDate
import java.time.YearMonth

fun lastDayOfMonth(month: YearMonth): LocalDate = month.atEndOfMonth()

val LocalDate.toYearMonth: YearMonth get() = YearMonth.from(this)
