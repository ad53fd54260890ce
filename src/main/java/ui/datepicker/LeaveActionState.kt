/*
 * Two permission flags computed only from whether the leave has ended and from its status id.
 */
package ui.datepicker

import com.dorvano.gtcommon.data.model.LeaveStatus

/**
 * What the user may still do with a loaded leave.
 */
data class LeaveActionState(val canEdit: Boolean, val canCancel: Boolean) {
    /**
     * For example, not ended with REJECTED's id gives (false, false); not ended with an id other
     * than the three checked gives (false, true).
     */
    companion object {
        /**
         * A leave that has ended allows nothing. A pending leave, or one waiting for documents,
         * can be edited; any leave that isn't rejected can be cancelled.
         */
        fun from(isEnded: Boolean, statusId: Int): LeaveActionState = LeaveActionState(
            canEdit = !isEnded && (statusId == LeaveStatus.PENDING.id || statusId == LeaveStatus.PENDING_FOR_DOCUMENTS.id),
            canCancel = !isEnded && statusId != LeaveStatus.REJECTED.id
        )
    }
}
