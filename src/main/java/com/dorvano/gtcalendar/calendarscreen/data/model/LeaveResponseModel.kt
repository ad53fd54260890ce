/*
 * Holds one leave entry that Gson fills from JSON: a note, start and end datetime strings,
 * attachments, a numeric status and an all-day flag. Every field is nullable and starts null, so a
 * missing key leaves it null.
 */
package com.dorvano.gtcalendar.calendarscreen.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.model.CourierRecord

/**
 * The JSON key allDay fills isAllDay.
 */
@Keep
data class LeaveResponseModel(

		@field:SerializedName("note")
		var note: String? = null,

		@field:SerializedName("startDatetime")
		var startDatetime: String? = null,

		@field:SerializedName("endDatetime")
		var endDatetime: String? = null,

		@field:SerializedName("attachments")
		var attachments: List<AttachmentModel?>? = null,

		@field:SerializedName("status")
		var status: Int? = null,

		@field:SerializedName("allDay")
		var isAllDay: Boolean? = null

) : CourierRecord<LeaveResponseModel>()
