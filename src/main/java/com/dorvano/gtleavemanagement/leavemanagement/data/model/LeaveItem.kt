/*
 * Holds one leave record as Gson maps it from JSON. The start and end times stay raw strings, the
 * status arrives as the shared LeaveStatus type, and the attachments arrive as a list of
 * AttachmentItem.
 */
package com.dorvano.gtleavemanagement.leavemanagement.data.model

import androidx.annotation.Keep
import com.dorvano.gtcommon.data.model.LeaveStatus
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle missing keys, and each serialized name must
 * match the JSON key exactly.
 */
@Keep
data class LeaveItem(
    @SerializedName("attachments") val attachments: List<AttachmentItem>?,
    @SerializedName("endDatetime") val endDatetime: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("note") val note: String?,
    @SerializedName("personId") val personId: String?,
    @SerializedName("courierId") val courierId: String?,
    @SerializedName("startDatetime") val startDatetime: String?,
    @SerializedName("status") val status: LeaveStatus?,
    @SerializedName("type") val type: Int?,
    @SerializedName("allDay") val allDay: Boolean?,
)
