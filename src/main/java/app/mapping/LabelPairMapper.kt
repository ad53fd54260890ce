/*
 * Turns a history time response into a domain start–end range, copying both text values unchanged.
 */
package app.mapping

import result.mapper.ResultMapper
import timesheet.domain.TimeRange
import timesheet.model.HistoryTimeResponseModel

class LabelPairMapper : ResultMapper<HistoryTimeResponseModel, TimeRange>() {
    /**
     * A null input maps like one with both fields absent.
     */
    override fun transform(value: HistoryTimeResponseModel?): TimeRange {
        // Either missing becomes an empty string.
        return TimeRange(
            start = value?.start ?: "",
            end = value?.end ?: "",
        )
    }
}
