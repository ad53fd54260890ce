/*
 * Converts leave-style requests into NotificationModel rows: each request's status id is mapped to
 * an EventMetadata value, and its start and end datetimes are parsed and turned into a date-range
 * label through the injected DateRangeFormatter. The whole list succeeds or the method returns
 * null.
 */
package app.home

import com.dorvano.gtcommon.data.model.LeaveStatus
import datetime.parseDateTime
import event.EventMetadata
import home.model.LeaveModel
import result.mapper.ResultMapper
import ui.datepicker.NotificationModel

class LeaveMapper(private val formatter: DateRangeFormatter) :
    ResultMapper<List<LeaveModel>, List<NotificationModel>?>() {
    override fun transform(input: List<LeaveModel>?): ArrayList<NotificationModel>? {
        return try {
            val notificationList = ArrayList<NotificationModel>()
            // A null input skips the loop and returns an empty list; the mapIndexed result is
            // discarded and rows are collected in notificationList, with the list position used as
            // each row's id string.
            input?.mapIndexed { index, it ->
                val status = when {
                    // Statuses are matched by id only, and any id outside these four becomes
                    // EventMetadata.NONE.
                    it.status.id == LeaveStatus.PENDING.id -> EventMetadata.LEAVE_PENDING
                    it.status.id == LeaveStatus.PENDING_FOR_DOCUMENTS.id -> EventMetadata.PENDING_FOR_DOCUMENTS
                    it.status.id == LeaveStatus.APPROVED.id -> EventMetadata.LEAVE_CONFIRMED
                    it.status.id == LeaveStatus.REJECTED.id -> EventMetadata.LEAVE_REJECTED
                    else -> EventMetadata.NONE
                }
                // startDatetime is parsed twice, once for the label and once as the row's own
                // start value.
                notificationList.add(
                    NotificationModel(
                        index.toString(),
                        status.code,
                        formatter.formatDateRange(
                            it.startDatetime.parseDateTime(),
                            it.endDatetime.parseDateTime(),
                            it.isAllDay
                        ),
                        0,
                        it.startDatetime.parseDateTime(),
                        status,
                        it.id
                    )
                )
            }
            notificationList
        } catch (e: Exception) {
            // One failing item, such as an unparseable datetime, drops every row and yields null
            // rather than a partial list.
            null
        }
    }
}
