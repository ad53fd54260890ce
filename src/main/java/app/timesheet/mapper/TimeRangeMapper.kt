/*
 * Renders a nullable time range as one dynamic text of the form "start - end", with each end
 * formatted as HH:mm. A null range still passes null values to the formatter.
 */
package app.timesheet.mapper

import timesheet.domain.TimeRange
import util.IsoDateFormatter
import notification2.LocalizedText
import result.mapper.ResultMapper
import timesheet.ui.HistoryTimeUiModel

class TimeRangeMapper(private val formatter: IsoDateFormatter) : ResultMapper<TimeRange?, HistoryTimeUiModel>() {
    override fun transform(t: TimeRange?): HistoryTimeUiModel {
        return HistoryTimeUiModel(LocalizedText.DynamicString("${formatter.format(t?.start, "HH:mm")} - ${formatter.format(t?.end, "HH:mm")}"))
    }
}
