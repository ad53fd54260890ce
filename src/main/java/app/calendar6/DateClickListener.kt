/*
 * Wraps a date callback as a function object that forwards each date.
 */
package app.calendar6

import java.time.LocalDate

class DateClickListener(
    val onDateClick: (LocalDate) -> Unit,
) : Function1<LocalDate, Unit> {

    override fun invoke(date: LocalDate) {
        this.onDateClick.invoke(date)
    }
}
