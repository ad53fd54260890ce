/*
 * Maps a raw calendar response object to its EventMetadata by its runtime type, and for leaves
 * also by status id.
 */
package factories

import com.dorvano.gtcalendar.calendarscreen.data.model.AvailabilityResponseModel
import com.dorvano.gtcalendar.calendarscreen.data.model.BreakResponseModel
import com.dorvano.gtcalendar.calendarscreen.data.model.LeaveResponseModel
import com.dorvano.gtcalendar.calendarscreen.data.model.ShiftResponseModel
import com.dorvano.gtcommon.data.model.LeaveStatus
import event.EventMetadata

/** What an item of the events payload stands for in the calendar. */
class MetadataFactory {
    /**
     * An unknown type, a null value or an unrecognised leave status falls back to NONE instead of
     * throwing. For example, a leave whose status equals APPROVED.id gives LEAVE_CONFIRMED, and an
     * availability of type 2000 gives AVAILABILITY.
     */
    fun create(raw: Any?): EventMetadata = when (raw) {
        is LeaveResponseModel -> when (raw.status) {
            // The status is compared against each LeaveStatus id in turn, and the first match
            // wins.
            LeaveStatus.PENDING.id -> EventMetadata.LEAVE_PENDING
            LeaveStatus.APPROVED.id -> EventMetadata.LEAVE_CONFIRMED
            LeaveStatus.REJECTED.id -> EventMetadata.LEAVE_REJECTED
            LeaveStatus.PENDING_FOR_DOCUMENTS.id -> EventMetadata.PENDING_FOR_DOCUMENTS
            else -> EventMetadata.NONE
        }
        is ShiftResponseModel -> EventMetadata.SHIFT_APPROVED
        is BreakResponseModel -> EventMetadata.BREAK
        // Flexible availabilities (type 2000) are a number of hours; the others repeat by weekday.
        is AvailabilityResponseModel -> if (raw.type == 2000) EventMetadata.AVAILABILITY else EventMetadata.AVAILABILITY_RECURRING
        else -> EventMetadata.NONE
    }
}
