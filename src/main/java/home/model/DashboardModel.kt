/*
 * Holds the dashboard summary parsed by Gson; every field is nullable, so each may be absent from
 * the response and must be null-checked.
 */
package home.model

import app.language.RoleModel
import com.google.gson.annotations.SerializedName

data class DashboardModel(

	@SerializedName("nearestWorkTime")
	val nearestWorkTime: String?,

	@SerializedName("nearestShiftWarehouse")
	val nearestShiftWarehouse: String?,

	@SerializedName("weekYouWork")
	val weekYouWork: Long?,

	@SerializedName("leavesInfo")
	val leavesInfo: LeavesInfo?,

	@SerializedName("role")
	val role: RoleModel?,
)
