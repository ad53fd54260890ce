/*
 * Converts one timesheet history record into a domain timesheet item by combining four injected
 * mappers: role, approval status, start–end ranges for scheduled and clock times, and break
 * entries. Scalar fields fall back to false, empty text or zero when the record or the field is
 * null. A null record therefore yields an item with empty lists and NONE for both role and
 * approval status.
 */
package app.mapping

import result.mapper.ResultMapper
import timesheet.domain.TimeEntry
import timesheet.domain.TimeRange
import timesheet.domain.TimesheetItem
import timesheet.model.TimesheetHistoryResponseModel

class TimesheetItemMapper(
    private val courierRoleMapper: CourierRoleMapper,
    private val approvalStatusMapper: ApprovalStatusMapper,
    private val labelPairMapper: LabelPairMapper,
    private val entryMapper: TimesheetEntryMapper,
) : ResultMapper<TimesheetHistoryResponseModel, TimesheetItem>() {
    override fun transform(value: TimesheetHistoryResponseModel?): TimesheetItem {
        // Each list is built in source order, one domain element per source element; a null source
        // list leaves it empty.
        val scheduleTimes = mutableListOf<TimeRange>()
        value?.scheduleTimes?.forEach { range ->
            scheduleTimes.add(labelPairMapper.transform(range))
        }

        val clockTimes = mutableListOf<TimeRange>()
        value?.clockTimes?.forEach { range ->
            clockTimes.add(labelPairMapper.transform(range))
        }

        val breaks = mutableListOf<TimeEntry>()
        value?.breaks?.forEach { entry ->
            breaks.add(entryMapper.transform(entry))
        }

        return TimesheetItem(
            assigneeType = courierRoleMapper.transform(value?.employeeType),
            isLeave = value?.isOnLeave() ?: false,
            approvalStatus = approvalStatusMapper.transform(value?.timesheetStatus),
            date = value?.date ?: "",
            totalMinutes = value?.timesheetTotal ?: 0,
            paidMinutes = value?.totalPaidMinutes ?: 0,
            scheduleTimes = ArrayList(scheduleTimes),
            clockTimes = ArrayList(clockTimes),
            breaks = ArrayList(breaks),
        )
    }
}
