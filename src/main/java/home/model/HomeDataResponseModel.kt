/*
 * Top-level home response combining the dashboard, agenda entries, and leave and document
 * requests, both parsed as LeaveModel lists.
 */
package home.model

import com.google.gson.annotations.SerializedName

data class HomeDataResponseModel(

	@SerializedName("dashboard")
	val dashboard: DashboardModel,

	@SerializedName("agenda")
	val agenda: List<AgendaModel>,

	@SerializedName("leaveRequests")
	val leaveRequests: List<LeaveModel>,

	@SerializedName("documentsRequests")
	val documentsRequests: List<LeaveModel>,

)
