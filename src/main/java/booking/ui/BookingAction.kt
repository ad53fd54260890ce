/*
 * Pairs each slot action with a code, label string, button style and clickability; DROP and BOOK
 * share code 1.
 */
package booking.ui

import app.ui.components.ButtonVariant
import com.dorvano.hr.R

enum class BookingAction constructor(
    val code: Int,
    val textRes: Int,
    val buttonVariant: ButtonVariant,
    val clickable: Boolean
) {
    //Drop/book/Booked by SM/shift
    DROP(1, R.string.drop, ButtonVariant.Tonal, true),
    BOOK(1, R.string.book, ButtonVariant.Text, true),
    BOOKED_BY_SM(2, R.string.booked_by_sm, ButtonVariant.Elevated, false),
    NONE(3, R.string.shift, ButtonVariant.Outlined, false)
}
