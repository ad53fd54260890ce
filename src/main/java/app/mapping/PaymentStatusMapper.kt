/*
 * Maps the response payment type onto the domain payment status: PAID and UNPAID carry over, and
 * null becomes NONE.
 */
package app.mapping

import result.mapper.ResultMapper
import timesheet.domain.PaymentStatus
import timesheet.model.PaymentType

class PaymentStatusMapper : ResultMapper<PaymentType, PaymentStatus>() {
    override fun transform(value: PaymentType?): PaymentStatus = when (value) {
        PaymentType.PAID -> PaymentStatus.PAID
        PaymentType.UNPAID -> PaymentStatus.UNPAID
        null -> PaymentStatus.NONE
    }
}
