/*
 * Converts a nullable domain payment status to the UI payment state case by case, treating null as
 * NONE. TimeEntryMapper calls toPaymentStatus directly, which gives the same result as transform.
 */
package app.timesheet.mapper

import timesheet.domain.PaymentStatus
import result.mapper.ResultMapper
import timesheet.ui.PaymentState

class PaymentStatusMapper : ResultMapper<PaymentStatus?, PaymentState>() {
    override fun transform(t: PaymentStatus?): PaymentState {
        return toPaymentStatus(t)
    }

    fun toPaymentStatus(status: PaymentStatus?): PaymentState {
        return when(status) {
            null -> PaymentState.NONE
            PaymentStatus.PAID -> PaymentState.PAID
            PaymentStatus.UNPAID -> PaymentState.UNPAID
            PaymentStatus.NONE -> PaymentState.NONE
        }

    }
}
