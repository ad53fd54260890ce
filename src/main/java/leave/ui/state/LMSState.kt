/*
 * Holds the immutable state of the leave screens as one MviState data class, so each change is
 * made by copying it with new field values. The state covers the form inputs, attached files and
 * document references, per-field validation flags, the loaded detail and type lists, the load
 * state and the delete dialog. EMPTY gives the starting values: no leave type, the current time as
 * both dates, empty lists, cleared error flags, null events and an idle load state.
 */
package leave.ui.state

import app.base2.LoadState
import app.base2.MviState
import app.event.Event
import app.uimodel.LeaveTypeUIModel
import app.uimodel.LeaveTypesUIModel
import attachments.AttachmentUIModel
import com.dorvano.gtCommonAndroid.ui.model.DocumentReferenceUIModel
import com.dorvano.gtCommonAndroid.ui.model.FileUIModel
import com.dorvano.gtleavemanagement.leavemanagement.ui.model.LeaveDetailUIModel
import java.util.Calendar
import leave.request.FileKeyRequestModel

/**
 * Each Boolean ending in InputError marks one form field as invalid. The two success results are
 * wrapped in Event, and they hold null until an outcome exists.
 */
data class LeaveUiState(
    val selectedLeaveType: LeaveTypeUIModel?,
    val selectedStartDate: Calendar,
    val selectedEndDate: Calendar,
    val dayDifference: Int,
    val isAllDaySelected: Boolean,
    val leaveNote: String,
    val leaveTypes: LeaveTypesUIModel?,
    val uploadLink: AttachmentUIModel?,
    val fileList: List<FileUIModel>,
    val fileKeyList: List<FileKeyRequestModel>,
    val fileTimeStampList: List<Long>,
    val fileIndex: Int,
    val documentRefList: List<DocumentReferenceUIModel>,
    val isLeaveSuccess: Event<Boolean?>,
    val isLeaveUpdateSuccess: Event<Boolean?>,
    val leaveDetail: LeaveDetailUIModel?,
    val dateInputError: Boolean,
    val timeInputError: Boolean,
    val leaveTypeInputError: Boolean,
    val noteInputError: Boolean,
    val fileInputError: Boolean,
    val documentReferenceInputError: Boolean,
    val isLeaveDetail: Boolean?,
    val loadState: LoadState,
    val showLeaveDeleteDialog: Boolean,
    val dailyWorkingHours: Double?,
) : MviState {

    companion object {
        /**
         * Both Calendar values are created once, when the companion object is initialised, and
         * carry that moment's time. Every copy made from EMPTY refers to these same Calendar
         * instances.
         */
        val EMPTY = LeaveUiState(
            selectedLeaveType = null,
            selectedStartDate = Calendar.getInstance(),
            selectedEndDate = Calendar.getInstance(),
            fileList = listOf(),
            fileKeyList = listOf(),
            fileTimeStampList = listOf(),
            fileIndex = 0,
            dayDifference = 0,
            isAllDaySelected = false,
            leaveNote = "",
            leaveTypes = null,
            uploadLink = null,
            documentRefList = listOf(),
            isLeaveSuccess = Event(null),
            isLeaveUpdateSuccess = Event(null),
            leaveDetail = null,
            dateInputError = false,
            timeInputError = false,
            leaveTypeInputError = false,
            noteInputError = false,
            fileInputError = false,
            documentReferenceInputError = false,
            isLeaveDetail = null,
            loadState = LoadState.IDLE,
            showLeaveDeleteDialog = false,
            dailyWorkingHours = null,
        )
    }

}
