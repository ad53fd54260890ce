package home.model

import com.dorvano.gtcommon.data.model.LeaveStatus
import com.google.gson.annotations.SerializedName

/**
 * Both dates stay raw strings; the JSON keys follow the annotations, not the property names.
 */
data class LeaveModel(

	@SerializedName("startDatetime")
	val startDateTimeS: String,

	@SerializedName("endDatetime")
	val endDateTimeS: String,

	@SerializedName("status")
	val status: LeaveStatus,

	@SerializedName("allDay")
	val allDay: Boolean,

	@SerializedName("id")
	val id: String?
)
