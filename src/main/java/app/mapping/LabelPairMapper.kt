package app.mapping

import result.mapper.ResultMapper
import timesheet.domain.TimeRange
import timesheet.model.HistoryTimeResponseModel

class LabelPairMapper : ResultMapper<HistoryTimeResponseModel, TimeRange>() {
    override fun transform(value: HistoryTimeResponseModel?): TimeRange {
        // start becomes label and end becomes value; either missing becomes an empty string.
        return TimeRange(
            label = value?.start ?: "",
            value = value?.end ?: "",
        )
    }
}
