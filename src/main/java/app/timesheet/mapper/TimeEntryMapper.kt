/*
 * Maps a nullable time entry, used for breaks, into a break row that holds its duration as
 * hours-and-minutes text and its payment state. Null fields fall back to zero minutes and NONE.
 */
package app.timesheet.mapper

import timesheet.domain.TimeEntry
import result.mapper.ResultMapper
import timesheet.ui.HistoryBreakUiModel

class TimeEntryMapper(
    private val durationMapper: DurationMapper,
    private val statusMapper: PaymentStatusMapper
): ResultMapper<TimeEntry?, HistoryBreakUiModel>() {
    override fun transform(t: TimeEntry?): HistoryBreakUiModel {
        val duration = durationMapper.toDuration(t?.duration)
        val status = statusMapper.toPaymentStatus(t?.status)
        return HistoryBreakUiModel(duration, status)
    }
}
