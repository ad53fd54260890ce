/*
 * Holds one agenda entry parsed by Gson; the start and end times stay raw strings, and type is
 * nullable.
 */
package home.model

import com.google.gson.annotations.SerializedName

data class AgendaModel(

	@SerializedName("startDatetime")
	val startDatetime: String,

	@SerializedName("endDatetime")
	val endDatetime: String,

	@SerializedName("type")
	val type: AgendaType?,
)
