/*
 * Wraps a date callback as a function object that forwards each clicked date.
 */
package app.calendar.compose

import java.time.LocalDate

internal class DateClickHandler(private val onDateClick: (LocalDate) -> Unit) : (LocalDate) -> Unit {
    override fun invoke(clicked: LocalDate) {
        onDateClick(clicked)
    }
}
