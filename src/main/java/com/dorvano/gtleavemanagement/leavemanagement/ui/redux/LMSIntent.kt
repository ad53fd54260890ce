/*
 * Defines the closed set of intent messages for the leave screens, each implementing MviIntent.
 * Actions with no payload are singleton objects, and the rest are data classes carrying the values
 * they set or the ids they act on. Because the class is sealed, a `when` over LMSIntent can be
 * exhaustive, so adding a subclass requires every such `when` to handle it.
 */
package com.dorvano.gtleavemanagement.leavemanagement.ui.redux

import app.base2.MviIntent
import app.uimodel.LeaveTypeUIModel
import okhttp3.RequestBody
import leave.request.FileKeyRequestModel
import java.util.Calendar

sealed class LMSIntent : MviIntent {
    object GetLeaveCreationScreenData : LMSIntent()
    data class InitFileUploadProcess(
        val fileName: String,
        val contentType: String,
    ) :
        LMSIntent()
    data class SetUploadStatus(
        val uploadedFileName: String,
    ) :
        LMSIntent()

    data class GetLeaveDetailScreenData(val leaveId: String) :
        LMSIntent()

    object IncrementFileIndex : LMSIntent()
    object DeleteLeaveCanceled : LMSIntent()
    data class SetDatesFromArgs(
        val currentDateInfo: String,
    ) : LMSIntent()

    data class AddDocumentReference(val documentKey: String) : LMSIntent()
    data class DeleteDocumentReference(val position: Int) : LMSIntent()
    data class DeleteFile(val position: Int) : LMSIntent()
    /**
     * Carries the target URL, a ready-built OkHttp request body and the index of the file being
     * sent.
     */
    data class UploadFile(val url: String, val fileBody: RequestBody, val fileIndex: Int) :
        LMSIntent()

    data class SetAllDaySelected(
        val isAllDaySelected: Boolean,
    ) : LMSIntent()

    data class SetSelectedStartDate(
        val selectedStartDate: Calendar,
    ) : LMSIntent()

    data class SetSelectedEndDate(
        val selectedEndDate: Calendar,
    ) : LMSIntent()

    data class SetSelectedStartTime(
        val selectedStartTime: Calendar,
    ) : LMSIntent()

    data class SetSelectedEndTime(
        val selectedEndTime: Calendar,
    ) : LMSIntent()

    /**
     * The type is nullable, so this intent can also carry no selected leave type.
     */
    data class SetLeaveType(
        val selectedLeaveType: LeaveTypeUIModel?,
    ) : LMSIntent()

    data class SetLeaveNote(
        val leaveNote: String,
    ) : LMSIntent()

    /**
     * Holds the file keys to send along with the new leave.
     */
    data class CreateLeave(val fileKeyList: List<FileKeyRequestModel>) : LMSIntent()

    data class UpdateLeave(val leaveId: String) : LMSIntent()

    data class SetFileInputError(
        val hasError: Boolean,
    ) : LMSIntent()

    data class SetDocumentReferenceError(
        val hasError: Boolean,
    ) : LMSIntent()

    data class SetLeaveTypeError(
        val hasError: Boolean,
    ) : LMSIntent()

    data class SetLeaveNoteError(
        val hasError: Boolean,
    ) : LMSIntent()

    object DeleteLeave : LMSIntent()

    /**
     * Unlike the payload-free DeleteLeave, this intent carries the id of the leave to remove.
     */
    data class DeleteLeaveConfirmed(
        val leaveId: String,
    ) : LMSIntent()
}
