/*
 * Builds one timesheet history row from a nullable domain item by handing each field to a smaller
 * mapper. The leave flag, date, assignee type, total and paid minutes, and approval status are
 * mapped one value at a time. Schedule ranges, clock ranges and breaks are mapped element by
 * element into new lists. The results nest: an ExpandedTimeSheet goes inside a TimeSheetInfo,
 * which goes inside the returned row. A null item still yields a row, because every sub-mapper
 * then receives null.
 */
package app.timesheet.mapper

import timesheet.domain.TimesheetItem
import util.IsoDateFormatter
import result.mapper.ResultMapper
import timesheet.ui.ExpandedTimeSheet
import timesheet.ui.HistoryBreakUiModel
import timesheet.ui.HistoryTimeUiModel
import timesheet.ui.TimeSheetInfo
import timesheet.ui.TimesheetHistoryUIModel

class ItemMapper(private val assigneeTypeMapper: AssigneeTypeMapper,
                 private val approvalStatusMapper: ApprovalStatusMapper,
                 private val timeRangeMapper: TimeRangeMapper,
                 private val entryMapper: TimeEntryMapper,
                 private val formatter: IsoDateFormatter,
                 private val durationMapper: DurationMapper,
                 private val entryKindMapper: EntryKindMapper) : ResultMapper<TimesheetItem?, TimesheetHistoryUIModel>(){
    override fun transform(t: TimesheetItem?): TimesheetHistoryUIModel {
        val itemType = entryKindMapper.transform(t?.isLeave)
        // The date is formatted with the pattern "MMM, dd". What a null date turns into is left to
        // the formatter.
        val dateString = formatter.format(t?.date, "MMM, dd")
        val type = assigneeTypeMapper.transform(t?.assigneeType)
        val totalHours = durationMapper.toDuration(t?.totalMinutes)
        val approvalStatus = approvalStatusMapper.transform(t?.approvalStatus)
        // If a source list is null, the forEach is skipped and the matching UI list stays empty
        // instead of failing.
        val schedule = mutableListOf<HistoryTimeUiModel>()
        t?.scheduleTimes?.forEach {
            schedule.add(timeRangeMapper.transform(it))
        }
        val clockTimes = mutableListOf<HistoryTimeUiModel>()
        t?.clockTimes?.forEach {
            clockTimes.add(timeRangeMapper.transform(it))
        }
        val breaks = mutableListOf<HistoryBreakUiModel>()
        t?.breaks?.forEach {
            breaks.add(entryMapper.transform(it))
        }
        // Paid minutes go to the expanded section, while total minutes go to the collapsed
        // summary. Both use the same hours-and-minutes conversion.
        val paidHours = durationMapper.toDuration(t?.paidMinutes)

        val expandedInfo = ExpandedTimeSheet(
            timesheetStatus = approvalStatus,
            scheduleTimes = schedule,
            clockTimes = clockTimes,
            breaks = breaks,
            totalPaidTime = paidHours
        )

        val timesheetInfo = TimeSheetInfo(
            type = type, timesheetTotal = totalHours,
            expandedTimesheet = expandedInfo
        )

        return TimesheetHistoryUIModel(itemType, dateString, timesheetInfo)
    }
}
