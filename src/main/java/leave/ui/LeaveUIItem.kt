package leave.ui

import com.dorvano.gtCommonAndroid.ui.model.FileUIModel
import com.dorvano.gtcommon.data.model.LeaveStatus
import ui.datepicker.LeaveActionState

/**
 * UI model of a single leave entry.
 **/
data class LeaveUIItem(
    val attachments: List<FileUIModel>?,
    val startDateTime: Long?,
    val endDateTime: Long?,
    val startDateTimeFormatted: String?,
    val endDateTimeFormatted: String?,
    val note: String?,
    val personId: String?,
    val courierId: String?,
    val itemId: String?,
    val status: LeaveStatus?,
    val type: Int?,
    val allDay: Boolean?,
    val actionPermissions: LeaveActionState
)
