/*
 * Builds a domain break entry from a history break response, handing the payment type to the
 * injected status mapper.
 */
package app.mapping

import extensions.orZero
import result.mapper.ResultMapper
import timesheet.domain.TimeEntry
import timesheet.model.HistoryBreakResponseModel

class TimesheetEntryMapper(
    private val paymentStatusMapper: PaymentStatusMapper,
) : ResultMapper<HistoryBreakResponseModel, TimeEntry>() {
    override fun transform(value: HistoryBreakResponseModel?): TimeEntry {
        // Null input still yields an entry.
        return TimeEntry(
            duration = value?.duration.orZero(),
            status = paymentStatusMapper.transform(value?.type),
        )
    }
}
