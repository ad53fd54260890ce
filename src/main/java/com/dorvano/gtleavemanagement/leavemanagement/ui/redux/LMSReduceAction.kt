/*
 * Defines the closed set of actions that change the leave-management screen state: date and hours
 * input, leave type and note, validation error flags, create, update and delete progress, and
 * attachment and document-reference upload steps.
 */
package com.dorvano.gtleavemanagement.leavemanagement.ui.redux

import app.base2.MviAction
import app.event.Event
import app.uimodel.LeaveTypeUIModel
import app.uimodel.LeaveTypesUIModel
import attachments.AttachmentUIModel
import com.dorvano.gtCommonAndroid.ui.model.FileUploadStatus
import com.dorvano.gtleavemanagement.leavemanagement.ui.model.LeaveDetailUIModel
import java.util.Calendar

/**
 * Sealed, so every subtype is declared here and a when over an LMSReduceAction can be exhaustive
 * without an else branch.
 */
sealed class LMSReduceAction : MviAction {
    data class SetSelectedStartDate(val startDate: Calendar) : LMSReduceAction()
    data class SetSelectedEndDate(val endDate: Calendar) : LMSReduceAction()
    data class SetAllDaySelected(val isSelected: Boolean) : LMSReduceAction()
    data class SetDailyWorkingHours(val workingHours: Double?) : LMSReduceAction()
    data class SelectedLeaveType(val selectedLeaveType: LeaveTypeUIModel?) : LMSReduceAction()
    data class SetLeaveNote(val note: String) : LMSReduceAction()
    /**
     * Variants without a payload are singleton objects rather than data classes, since they carry
     * no values to compare or copy.
     */
    object LeaveCreationLoadingStarted : LMSReduceAction()
    object LeaveDeletionStarted : LMSReduceAction()
    data class GetLeaveTypes(val types: LeaveTypesUIModel?) : LMSReduceAction()
    data class GetUploadLink(val uploadLink: AttachmentUIModel?) : LMSReduceAction()
    data class SetLeaveSuccess(val isSuccess: Event<Boolean>) : LMSReduceAction()
    data class SetLeaveUpdateSuccess(val isSuccess: Event<Boolean>) : LMSReduceAction()
    data class SetLeaveDetail(val detail: LeaveDetailUIModel?) : LMSReduceAction()
    data class SetDateInputError(val error: Boolean) : LMSReduceAction()
    data class SetTimeInputError(val error: Boolean) : LMSReduceAction()
    data class LeaveTypeInputError(val error: Boolean) : LMSReduceAction()
    data class NoteInputError(val error: Boolean) : LMSReduceAction()
    data class ShowLeaveDeletionDialog(val showDialog: Boolean) : LMSReduceAction()
    data class LeaveDeletionCompleted(val isSuccess: Event<Boolean>) : LMSReduceAction()
    data class FileInputError(val error: Boolean) : LMSReduceAction()
    data class DocumentReferenceInputError(val error: Boolean) : LMSReduceAction()
    /**
     * This action, FileUploadSuccess and FileUploadFail address a file by Int index,
     * FileUploadProcessStarted names it by String, and IncrementFileIndex carries no index.
     */
    data class FileStatusUpdate(val fileIndex:Int, val status: FileUploadStatus): LMSReduceAction()
    data class FileUploadProcessStarted(val fileName:String): LMSReduceAction()
    object IncrementFileIndex: LMSReduceAction()
    /**
     * FileDelete and DocumentRefDelete each carry an Int position rather than the item, and are
     * separate actions for files and document references.
     */
    data class FileDelete(val position: Int) : LMSReduceAction()
    data class DocumentRefDelete(val position: Int) : LMSReduceAction()
    data class FileUploadSuccess(val fileIndex:Int): LMSReduceAction()
    data class FileUploadFail(val fileIndex: Int):LMSReduceAction()
    data class SetDocumentReference(val referenceKey: String):LMSReduceAction()
}
