/*
 * Provides YearMonth and LocalDate helpers for paging a calendar by month, some of them
 * duplicates: firstDayOfMonth equals atStartOfMonth.
 */
package dates

import java.time.LocalDate
import java.time.YearMonth

fun YearMonth.firstDayOfMonth(): LocalDate = atDay(1)

fun YearMonth.atStartOfMonth(): LocalDate = atDay(1)

fun YearMonth.next(): YearMonth = plusMonths(1)

fun YearMonth.previous(): YearMonth = minusMonths(1)

/**
 * YearMonth handles the year rollover, so the month after December is January of the next year.
 */
fun nextMonth(month: YearMonth): YearMonth = month.next()

fun previousMonth(month: YearMonth): YearMonth = month.previous()

fun LocalDate.toYearMonth(): YearMonth = YearMonth.from(this)
