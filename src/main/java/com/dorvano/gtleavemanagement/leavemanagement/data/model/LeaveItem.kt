package com.dorvano.gtleavemanagement.leavemanagement.data.model

import androidx.annotation.Keep
import com.dorvano.gtcommon.data.model.LeaveStatus
import qh.b_2

/**
 * Every field may be null, including attachments and status. Start and end datetimes stay as
 * strings and are not parsed here.
 */
@Keep
data class LeaveItem(
    @b_2("attachments") val attachments: List<AttachmentItem>?,
    @b_2("endDatetime") val endDatetime: String?,
    @b_2("id") val id: String?,
    @b_2("note") val note: String?,
    @b_2("personId") val personId: String?,
    @b_2("courierId") val courierId: String?,
    @b_2("startDatetime") val startDatetime: String?,
    @b_2("status") val status: LeaveStatus?,
    @b_2("type") val type: Int?,
    @b_2("allDay") val allDay: Boolean?,
)
