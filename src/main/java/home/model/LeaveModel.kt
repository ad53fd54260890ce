/*
 * Describes one leave or document request; the JSON key allDay fills isAllDay, the times stay
 * strings, and id may be null.
 */
package home.model

import com.dorvano.gtcommon.data.model.LeaveStatus
import com.google.gson.annotations.SerializedName

data class LeaveModel(

	@SerializedName("startDatetime")
	val startDatetime: String,

	@SerializedName("endDatetime")
	val endDatetime: String,

	@SerializedName("status")
	val status: LeaveStatus,

	@SerializedName("allDay")
	val isAllDay: Boolean,

	@SerializedName("id")
	val id: String?
)
