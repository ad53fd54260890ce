package timesheet.model

import qh.b_2

/**
 * Each constant carries an annotated code, 100 or 200, apart from its name and position.
 */
enum class PaymentType {
    @b_2("100") PAID,
    @b_2("200") UNPAID
}
