/*
 * Turns a day report into the timesheet screen model. Each item becomes a history row through
 * ItemMapper.
 */
package app.timesheet.mapper

import timesheet.domain.DayReport
import result.mapper.ResultMapper
import timesheet.ui.TimesheetHistoryUIModel
import timesheet.ui.TimesheetUiModel

class ReportMapper(private val itemMapper: ItemMapper,
                   private val totalsMapper: TotalsMapper) : ResultMapper<DayReport?, TimesheetUiModel>(){
    override fun transform(t: DayReport?): TimesheetUiModel {
        val items = mutableListOf<TimesheetHistoryUIModel>()
        val reportItems = t?.items

        reportItems?.forEach { items.add(itemMapper.transform(it)) }

        // Totals are computed from the raw domain items, not the mapped rows. A null report or
        // item list gives an empty row list and zero totals.
        return TimesheetUiModel(items, totalsMapper.computeTotals(reportItems))
    }
}
