/*
 * Turns a whole timesheet response into a day report, mapping each record under data.timesheets
 * with the item mapper in source order.
 */
package app.mapping

import com.dorvano.gtshifts.timesheet.data.model.TimesheetResponseModel
import result.mapper.ResultMapper
import timesheet.domain.DayReport
import timesheet.domain.TimesheetItem

class TimesheetResponseMapper(
    private val itemMapper: TimesheetItemMapper,
) : ResultMapper<TimesheetResponseModel, DayReport>() {
    override fun transform(value: TimesheetResponseModel?): DayReport {
        val entries = mutableListOf<TimesheetItem>()
        // A null response, data block or list gives a report with no items.
        value?.data?.timesheets?.forEach { entry ->
            entries.add(itemMapper.transform(entry))
        }
        return DayReport(
            items = ArrayList(entries),
        )
    }
}
