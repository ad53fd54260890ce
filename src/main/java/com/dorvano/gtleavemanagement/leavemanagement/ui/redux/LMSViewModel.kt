/*
 * Drives the leave create, edit and delete screens as an MVI view model: UI intents go to
 * processIntent, which checks input, calls the leave and upload use cases and sends reduce
 * actions, and reduce turns each action into a new LeaveUiState copy. The state holds parallel
 * attachment lists: fileList for display, fileKeyList for the request body, fileTimeStampList for
 * upload timestamps, documentRefList for reference keys, and fileIndex as an upload counter. Start
 * and end are java.util.Calendar objects whose date and time are edited separately.
 * checkAllDaySelection and validateDateTimeRange run after each date or time change.
 */
package com.dorvano.gtleavemanagement.leavemanagement.ui.redux

import androidx.lifecycle.viewModelScope
import app.event.Event
import app.permission.PermissionHelper
import app.uimodel.LeaveTypesUIModel
import attachment.AttachmentRequestModel
import attachments.AttachmentUIModel
import com.dorvano.gtCommonAndroid.data.model.AttachmentUploadType
import com.dorvano.gtCommonAndroid.ui.model.DocumentReferenceUIModel
import com.dorvano.gtCommonAndroid.ui.model.FileUIModel
import com.dorvano.gtCommonAndroid.ui.model.FileUploadStatus
import dates.toLocalDate
import dates.toLocalTime
import documents.DailyWorkingHoursRepository
import fileupload2.UploadAttachmentUseCase
import formatting.formatAsString
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import leave2.LeaveDetailUseCase
import leave2.CreateLeaveUseCase
import leave2.invoke
import leave2.CancelLeaveUseCase
import leave2.UpdateLeaveUseCase
import leave2.LeaveTypesUseCase
import leave.ui.state.LeaveUiState
import leave.ui.state.LeaveDetailScreenLoader
import app.base2.LoadState
import app.base2.MviViewModel
import extensions.orZero
import leave.request.FileKeyRequestModel
import leave.request.LeaveCreationRequestModel
import result.model.InitResultData
import shared.UserPreferenceUseCase

/**
 * Receives all collaborators through its constructor. The use cases, repository, permission helper
 * and dispatcher are public, so code outside the class, such as the detail loader given this
 * instance, can use them.
 */
class LMSViewModel(
    val getLeaveTypes: LeaveTypesUseCase,
    val createLeave: CreateLeaveUseCase,
    private val userPreferences: UserPreferenceUseCase,
    val uploadFile: UploadAttachmentUseCase,
    val deleteLeave: CancelLeaveUseCase,
    val updateLeave: UpdateLeaveUseCase,
    val getLeaveDetail: LeaveDetailUseCase,
    val dailyWorkingHoursRepository: DailyWorkingHoursRepository,
    private val dateUtils: DateUtils,
    val permissionHelper: PermissionHelper,
    val ioDispatcher: CoroutineDispatcher
) : MviViewModel<LeaveUiState, LMSIntent, LMSReduceAction>(LeaveUiState.EMPTY) {

    /**
     * Runs once when the view model is built. The collected value is cast with as InitResultData?,
     * so a non-null value of another type throws ClassCastException before the working hours are
     * set.
     */
    init {
        // Loads the daily working hours used by the all-day check
        makeCall(
            ioDispatcher,
            call = { userPreferences.invoke(Unit) },
            onCollect = { initData ->
                setDailyWorkingHoursCoroutine(this, initData as InitResultData?)
            }
        )
    }

    /**
     * Handles every LMSReduceAction, each branch returning state.copy with only the fields that
     * action owns. Most list branches build new lists, but FileUploadSuccess writes into the
     * existing key list, and SetLeaveDetail changes attachment objects in place.
     */
    override fun reduce(state: LeaveUiState, reduceAction: LMSReduceAction): LeaveUiState {
        return with(reduceAction) {
            when (this) {
                is LMSReduceAction.SelectedLeaveType -> {
                    state.copy(
                        selectedLeaveType = selectedLeaveType
                    )
                }
                is LMSReduceAction.SetSelectedStartDate -> {
                    // dayDifference is always recomputed from the new start and the stored end, so
                    // it follows any date change. SetSelectedEndDate below does the same with the
                    // stored start.
                    state.copy(
                        selectedStartDate = startDate,
                        dayDifference = dateUtils.daysBetween(
                            startDate,
                            state.selectedEndDate
                        )
                    )
                }
                is LMSReduceAction.SetSelectedEndDate -> {
                    state.copy(
                        selectedEndDate = endDate,
                        dayDifference = dateUtils.daysBetween(
                            state.selectedStartDate,
                            endDate
                        )
                    )
                }
                is LMSReduceAction.SetAllDaySelected -> {
                    state.copy(
                        isAllDaySelected = isSelected
                    )
                }
                is LMSReduceAction.SetLeaveNote -> {
                    state.copy(
                        leaveNote = note
                    )
                }
                is LMSReduceAction.GetLeaveTypes -> {
                    // Leave types arriving is what moves loadState from LOADING to LOADED for both
                    // the creation and the detail screens.
                    state.copy(
                        leaveTypes = types,
                        loadState = LoadState.LOADED
                    )
                }
                is LMSReduceAction.GetUploadLink -> {
                    // Adds one timestamp per upload link received, or 0 when the link is null, so
                    // the list keeps one entry per requested upload in request order.
                    val timeStampList = state.fileTimeStampList.toMutableList()
                    timeStampList.add(uploadLink?.timestamp.orZero())
                    state.copy(
                        uploadLink = uploadLink,
                        fileTimeStampList = timeStampList
                    )
                }
                is LMSReduceAction.SetLeaveSuccess -> {
                    state.copy(
                        isLeaveSuccess = isSuccess
                    )
                }
                is LMSReduceAction.SetLeaveUpdateSuccess -> {
                    state.copy(
                        isLeaveUpdateSuccess = isSuccess
                    )
                }
                is LMSReduceAction.SetLeaveDetail -> {
                    // Merges the loaded leave's attachments after whatever is already in state, so
                    // every list keeps its current entries first. A null detail or null
                    // attachments adds nothing, but the note becomes empty and isLeaveDetail still
                    // becomes true.
                    val attachmentList = detail?.leave?.attachments
                    val note = detail?.leave?.note.orEmpty()



                    val fileList = mutableListOf<FileUIModel>()
                    state.fileList.forEach { file ->
                        fileList.add(file)
                    }
                    attachmentList?.forEach { file ->
                        file.uploadingStatus = FileUploadStatus.UPLOAD_SUCCESSFUL
                        fileList.add(file)
                    }

                    // fileIndex becomes the count of loaded attachments only, without counting
                    // entries already in fileList. For example, three stored attachments give
                    // fileIndex 3.
                    val uploadIndex = attachmentList?.size ?: 0

                    val timeStampList = mutableListOf<Long>()
                    state.fileTimeStampList.forEach {
                        timeStampList.add(it)
                    }
                    attachmentList?.forEach {
                        timeStampList.add(it.timeStamp)
                    }

                    val keyList = mutableListOf<FileKeyRequestModel>()
                    state.fileKeyList.forEach { key ->
                        keyList.add(key)
                    }
                    attachmentList?.forEach {
                        keyList.add(FileKeyRequestModel(it.type,
                            it.timeStamp, it.fileName.orEmpty()))
                    }

                    val refList = mutableListOf<DocumentReferenceUIModel>()
                    state.documentRefList.forEach { ref ->
                        refList.add(ref)
                    }
                    attachmentList?.forEach {
                        // Only attachments of the document-reference type get an entry in
                        // documentRefList. Every attachment, reference or file, still gets a file
                        // entry and a key entry above.
                        if(it.type == AttachmentUploadType.DOCUMENT_REFERENCE.type) {
                            refList.add(DocumentReferenceUIModel(it.fileName))
                        }
                    }

                    // isLeaveDetail set to true here and to false by LeaveCreationLoadingStarted
                    // tells the two screen modes apart.
                    state.copy(
                        leaveNote = note,
                        fileList = fileList,
                        fileKeyList = keyList,
                        fileTimeStampList = timeStampList,
                        fileIndex = uploadIndex,
                        documentRefList = refList,
                        leaveDetail = detail,
                        isLeaveDetail = true
                    )
                }
                is LMSReduceAction.SetDateInputError -> {
                    state.copy(
                        dateInputError = error
                    )
                }
                is LMSReduceAction.SetTimeInputError -> {
                    state.copy(
                        timeInputError = error
                    )
                }
                is LMSReduceAction.LeaveTypeInputError -> {
                    state.copy(
                        leaveTypeInputError = error
                    )
                }
                is LMSReduceAction.NoteInputError -> {
                    state.copy(
                        noteInputError = error
                    )
                }
                is LMSReduceAction.FileInputError -> {
                    state.copy(
                        fileInputError = error
                    )
                }
                is LMSReduceAction.DocumentReferenceInputError -> {
                    state.copy(
                        documentReferenceInputError = error
                    )
                }
                is LMSReduceAction.LeaveDeletionCompleted -> {
                    state.copy(
                        isLeaveSuccess = isSuccess
                    )
                }
                // Makes no change beyond a plain copy, so the deletion outcome arrives only
                // through LeaveDeletionCompleted.
                LMSReduceAction.LeaveDeletionStarted -> {
                    state.copy()
                }
                is LMSReduceAction.FileUploadProcessStarted -> {
                    // Adds the new file to fileList and fileKeyList together before its upload
                    // link is requested, so both lists grow at the same position for that file.
                    val fileList: ArrayList<FileUIModel> = ArrayList()
                    val keyList: ArrayList<FileKeyRequestModel> = ArrayList()
                    state.fileList.forEach { fileUIModel ->
                        fileList.add(fileUIModel)
                    }
                    state.fileKeyList.forEach { keyModel ->
                        keyList.add(keyModel)
                    }
                    fileList.add(FileUIModel(fileName, AttachmentUploadType.FILE.type))
                    keyList.add(FileKeyRequestModel(fileName, AttachmentUploadType.FILE.type))
                    state.copy(
                        fileList = fileList,
                        fileKeyList = keyList
                    )
                }
                is LMSReduceAction.FileUploadFail -> {
                    val fileList: ArrayList<FileUIModel> = ArrayList()
                    state.fileList.forEach { fileUIModel ->
                        fileList.add(fileUIModel)
                    }
                    // Indexes fileList directly, so fileIndex must be within its bounds or the
                    // reduce throws IndexOutOfBoundsException. The entry is replaced by a copy
                    // with the failed status.
                    fileList[fileIndex] = fileList[fileIndex].copy(
                        uploadingStatus = FileUploadStatus.UPLOAD_FAILED
                    )
                    state.copy(
                        fileList = fileList
                    )
                }
                // Sırayla gelen timeStamplerı atmamak lazım, key listteki items hizasına göre atama yapmak gerekiyor
                is LMSReduceAction.FileUploadSuccess -> {
                    // keyList is the same list as state.fileKeyList, so setTimestamp changes the
                    // existing key entry in place. Both fileKeyList and fileTimeStampList must
                    // hold an entry at fileIndex.
                    val keyList = state.fileKeyList
                    keyList[fileIndex].setTimestamp(state.fileTimeStampList[fileIndex].toLong())
                    state.copy(
                        fileKeyList = keyList
                    )
                }
                is LMSReduceAction.FileDelete -> {
                    // fileIndex is reduced by one even when position is out of range and nothing
                    // is removed, and it can drop below zero.
                    val fileIndex = state.fileIndex.dec()
                    val keyList : ArrayList<FileKeyRequestModel> = ArrayList()
                    state.fileKeyList.forEach { key ->
                        keyList.add(key)
                    }
                    // The same position is removed from fileKeyList and from fileList, which
                    // assumes the two lists are aligned. A position at or beyond a list's size
                    // leaves that list unchanged.
                    if (keyList.isNotEmpty()) {
                        if (keyList.size > position) {
                            keyList.removeAt(position)
                        }
                    }
                    val fileList : ArrayList<FileUIModel> = ArrayList()
                    state.fileList.forEach { file ->
                        fileList.add(file)
                    }
                    if (fileList.isNotEmpty()) {
                        if (fileList.size > position) {
                            fileList.removeAt(position)
                        }
                    }
                    state.copy(
                        fileList = fileList,
                        fileKeyList = keyList,
                        fileIndex = fileIndex
                    )
                }
                // Moves fileIndex up by one, the opposite of the drop in FileDelete.
                LMSReduceAction.IncrementFileIndex -> {
                    val fileIndex = state.fileIndex.inc()
                    state.copy(
                        fileIndex = fileIndex
                    )
                }
                is LMSReduceAction.DocumentRefDelete -> {
                    val refList : ArrayList<DocumentReferenceUIModel> = ArrayList()
                    state.documentRefList.forEach { ref ->
                        refList.add(ref)
                    }
                    // The reference is removed from documentRefList by position, and its own key
                    // from fileKeyList, which also holds the files.
                    val referenceKey = state.documentRefList.getOrNull(position)?.referenceKey
                    // A position at or beyond the size leaves documentRefList unchanged, and
                    // referenceKey above is then null.
                    if (refList.isNotEmpty()) {
                        if (refList.size > position) {
                            refList.removeAt(position)
                        }
                    }
                    val fileKeyList : ArrayList<FileKeyRequestModel> = ArrayList()
                    state.fileKeyList.forEach { key ->
                        fileKeyList.add(key)
                    }
                    // From here on, position is that key's place in fileKeyList (its size when absent).
                    val position = fileKeyList.indexOfFirst { it.isDocumentReference(referenceKey) }.takeIf { it >= 0 } ?: fileKeyList.size
                    if (fileKeyList.isNotEmpty()) {
                        if (fileKeyList.size > position) {
                            fileKeyList.removeAt(position)
                        }
                    }
                    state.copy(
                        fileKeyList = fileKeyList,
                        documentRefList = refList
                    )
                }
                is LMSReduceAction.FileStatusUpdate -> {
                    val fileList : ArrayList<FileUIModel> = ArrayList()
                    state.fileList.forEach { file ->
                        fileList.add(file)
                    }
                    // An index outside fileList is ignored, unlike in FileUploadFail.
                    if (fileList.isNotEmpty()) {
                        if (fileList.size > fileIndex) {
                            fileList[fileIndex] = fileList[fileIndex].copy(
                                uploadingStatus = status
                            )
                        }
                    }
                    state.copy(
                        fileList = fileList
                    )
                }
                is LMSReduceAction.SetDocumentReference -> {
                    // Adds a reference to documentRefList and a DOCUMENT_REFERENCE key to
                    // fileKeyList together, so DocumentRefDelete can later find and remove both.
                    val refList : ArrayList<DocumentReferenceUIModel> = ArrayList()
                    state.documentRefList.forEach { ref ->
                        refList.add(ref)
                    }
                    refList.add(DocumentReferenceUIModel(referenceKey))

                    val keyList : ArrayList<FileKeyRequestModel> = ArrayList()
                    state.fileKeyList.forEach { ref ->
                        keyList.add(ref)
                    }
                    keyList.add(FileKeyRequestModel(fileKey = referenceKey,
                        type = AttachmentUploadType.DOCUMENT_REFERENCE.type))
                    state.copy(
                        fileKeyList = keyList,
                        documentRefList = refList
                    )
                }
                // Clears detail mode and shows loading until GetLeaveTypes marks the screen
                // LOADED.
                LMSReduceAction.LeaveCreationLoadingStarted -> {
                    state.copy(
                        isLeaveDetail = false, loadState = LoadState.LOADING
                    )
                }
                is LMSReduceAction.ShowLeaveDeletionDialog -> {
                    state.copy(
                        showLeaveDeleteDialog = showDialog
                    )
                }
                is LMSReduceAction.SetDailyWorkingHours -> {
                    state.copy(
                        dailyWorkingHours = workingHours
                    )
                }
            }
        }
    }

    /**
     * Maps each LMSIntent to validation, use-case calls and reduce actions. Network calls run
     * either through makeCall on ioDispatcher or in coroutines launched on viewModelScope.
     */
    override fun processIntent(mviIntent: LMSIntent) {
        with(mviIntent) {
            // Read once before any action is sent, so every later read of state in a branch sees
            // the values from before that branch's own actions.
            val state = this@LMSViewModel.state.value
            when (this) {
                is LMSIntent.SetLeaveType -> {
                    sendAction(LMSReduceAction.SelectedLeaveType(selectedLeaveType))
                }

                is LMSIntent.SetSelectedStartDate -> {
                    // validateDateTimeRange below checks this pair as it stood before the new date
                    // is applied.
                    val currentStart = state.selectedStartDate
                    val currentEnd = state.selectedEndDate

                    validateDateTimeRange(
                        currentStart, currentEnd
                    )

                    val tempSelectedStartDate = selectedStartDate

                    // Takes the date from the picked value and keeps the hour and minute of the
                    // current start. For example, a start at 09:30 moved to another day is still
                    // at 09:30 on that day.
                    val updateStartDate = Calendar.getInstance().apply {
                        time = tempSelectedStartDate.time
                        set(Calendar.HOUR_OF_DAY, currentStart.get(Calendar.HOUR_OF_DAY))
                        set(Calendar.MINUTE, currentStart.get(Calendar.MINUTE))
                    }
                    sendAction(LMSReduceAction.SetSelectedStartDate(updateStartDate))

                    // When the new start is later than the end, the end is moved to the start's
                    // day and keeps its own time. apply changes currentEnd itself, the Calendar
                    // held in state, so checkAllDaySelection below reads the moved end.
                    if (updateStartDate.time > currentEnd.time) {
                        val updateEndDate = currentEnd.apply {
                            set(Calendar.YEAR, updateStartDate.get(Calendar.YEAR))
                            set(Calendar.MONTH, updateStartDate.get(Calendar.MONTH))
                            set(Calendar.DAY_OF_MONTH, updateStartDate.get(Calendar.DAY_OF_MONTH))
                        }
                        sendAction(LMSReduceAction.SetSelectedEndDate(updateEndDate))
                    }

                    checkAllDaySelection(
                        updateStartDate.timeInMillis,
                        currentEnd.timeInMillis
                    )
                }

                is LMSIntent.SetSelectedStartTime -> {
                    val currentStart = state.selectedStartDate
                    val currentEnd = state.selectedEndDate

                    validateDateTimeRange(
                        currentStart, currentEnd
                    )

                    val tempSelectedStartTime = selectedStartTime

                    // Keeps the stored start day and takes only hour and minute from the picked
                    // time. Seconds and milliseconds stay as they were in the stored start.
                    val updateStartTime = Calendar.getInstance().apply {
                        time = state.selectedStartDate.time
                        set(Calendar.HOUR_OF_DAY, tempSelectedStartTime.get(Calendar.HOUR_OF_DAY))
                        set(Calendar.MINUTE, tempSelectedStartTime.get(Calendar.MINUTE))
                    }
                    sendAction(LMSReduceAction.SetSelectedStartDate(updateStartTime))

                    checkAllDaySelection(
                        updateStartTime.timeInMillis,
                        currentEnd.timeInMillis
                    )
                }

                is LMSIntent.SetSelectedEndDate -> {
                    val currentStart = state.selectedStartDate.timeInMillis

                    validateDateTimeRange(
                        state.selectedStartDate, state.selectedEndDate
                    )

                    val tempSelectedEndDate = selectedEndDate

                    // Takes the date from the picked value and keeps the current end's hour and
                    // minute. Unlike a start change, this does not move the other date when the
                    // two end up out of order.
                    val updateEndDate = Calendar.getInstance().apply {
                        time = tempSelectedEndDate.time
                        set(Calendar.HOUR_OF_DAY, state.selectedEndDate.get(Calendar.HOUR_OF_DAY))
                        set(Calendar.MINUTE, state.selectedEndDate.get(Calendar.MINUTE))
                    }
                    sendAction(LMSReduceAction.SetSelectedEndDate(updateEndDate))

                    checkAllDaySelection(
                        currentStart,
                        updateEndDate.timeInMillis
                    )
                }

                is LMSIntent.SetSelectedEndTime -> {
                    val currentStart = state.selectedStartDate
                    val currentEnd = state.selectedEndDate

                    validateDateTimeRange(
                        currentStart, currentEnd
                    )

                    val tempSelectedEndTime = selectedEndTime

                    // Keeps the stored end day and replaces only the hour and minute.
                    val updateEndTime = Calendar.getInstance().apply {
                        time = state.selectedEndDate.time
                        set(Calendar.HOUR_OF_DAY, tempSelectedEndTime.get(Calendar.HOUR_OF_DAY))
                        set(Calendar.MINUTE, tempSelectedEndTime.get(Calendar.MINUTE))
                    }
                    sendAction(LMSReduceAction.SetSelectedEndDate(updateEndTime))

                    checkAllDaySelection(
                        currentStart.timeInMillis,
                        updateEndTime.timeInMillis
                    )
                }

                is LMSIntent.SetAllDaySelected -> {
                    sendAction(LMSReduceAction.SetAllDaySelected(isAllDaySelected))
                }

                is LMSIntent.SetLeaveNote -> {
                    sendAction(LMSReduceAction.SetLeaveNote(leaveNote))
                }

                is LMSIntent.AddDocumentReference -> {

                    val documentReference = documentKey

                    // Only a key with at least one non-whitespace character is stored, and that
                    // also clears the error. A blank key adds nothing and sets the reference
                    // error.
                    if(documentReference.isNotEmpty() && documentReference.isNotBlank()) {
                        sendAction(LMSReduceAction.SetDocumentReference(documentReference))
                        sendAction(LMSReduceAction.DocumentReferenceInputError(false))
                    } else {
                        sendAction(LMSReduceAction.DocumentReferenceInputError(true))
                    }
                }

                is LMSIntent.UploadFile -> {
                    // The values are copied into locals before the coroutine starts. The fold's
                    // two branches then report success or failure for the same fileIndex.
                    val url = url
                    val fileBody = fileBody
                    val fileIndex = fileIndex
                    viewModelScope.launch(ioDispatcher) {
                        uploadFile.invoke(url, fileBody).fold({
                            sendAction(LMSReduceAction.FileUploadSuccess(fileIndex))
                        }, {
                            sendAction(LMSReduceAction.FileUploadFail(fileIndex))
                        })
                    }
                }

                is LMSIntent.SetUploadStatus -> {
                    val fileList = state.fileList
                    val uploadedFileName = uploadedFileName
                    // Every file whose name matches is marked uploaded, so two files with the same
                    // name are both updated.
                    viewModelScope.launch {
                        fileList.forEachIndexed { index, file ->
                            if (file.fileName == uploadedFileName) {
                                sendAction(LMSReduceAction.FileStatusUpdate(index, FileUploadStatus.UPLOAD_SUCCESSFUL))
                            }
                        }
                    }
                }

                is LMSIntent.IncrementFileIndex -> {
                    sendAction(LMSReduceAction.IncrementFileIndex)
                }

                is LMSIntent.DeleteFile -> {
                    sendAction(LMSReduceAction.FileDelete(position))
                }
                is LMSIntent.CreateLeave -> {
                    // The attachment keys come from the intent, not from state.fileKeyList, while
                    // dates, type, note and files are read from the snapshot.
                    val fileKeyList = fileKeyList
                    val startDate = state.selectedStartDate
                    val endDate = state.selectedEndDate

                    val startDateLocal = startDate.timeInMillis.toLocalDate()
                    val endDateLocal = endDate.timeInMillis.toLocalDate()

                    val startDateTime = startDate.timeInMillis.toLocalTime()
                    val endDateTime = endDate.timeInMillis.toLocalTime()

                    var isCreationCompatible = true

                    // The checks run in order and only the first failure sets its error. For
                    // example, an end day before the start day reports only the date error, even
                    // when the note is also blank. A same-day range with start time not before end
                    // time fails only when all day is not selected.
                    if (startDateLocal > endDateLocal) {
                        isCreationCompatible = false
                        sendAction(LMSReduceAction.SetDateInputError(true))
                    } else if (startDateLocal == endDateLocal && startDateTime >= endDateTime && !state.isAllDaySelected) {
                        isCreationCompatible = false
                        sendAction(LMSReduceAction.SetTimeInputError(true))

                    } else if (state.selectedLeaveType?.code == null || state.selectedLeaveType.code == 0) {
                        isCreationCompatible = false
                        sendAction(LMSReduceAction.LeaveTypeInputError(true))
                    } else if (state.leaveNote.isBlank()) {
                        isCreationCompatible = false
                        sendAction(LMSReduceAction.NoteInputError(true))
                    } else if (state.fileList.isEmpty()
                        && state.selectedLeaveType.attachmentUploadType == AttachmentUploadType.FILE
                        && state.selectedLeaveType.isAttachmentRequired) {
                        isCreationCompatible = false
                        sendAction(LMSReduceAction.FileInputError(true))
                    } else if (state.documentRefList.isEmpty()
                        && state.selectedLeaveType.attachmentUploadType == AttachmentUploadType.DOCUMENT_REFERENCE
                        && state.selectedLeaveType.isAttachmentRequired) {
                        isCreationCompatible = false
                        sendAction(LMSReduceAction.DocumentReferenceInputError(true))
                    }

                    if (isCreationCompatible) {

                        // These set calls change the Calendar objects held in state, dropping
                        // seconds and milliseconds from both ends when all day is selected.
                        if(state.isAllDaySelected) {
                            startDate.set(Calendar.SECOND, 0)
                            startDate.set(Calendar.MILLISECOND, 0)

                            endDate.set(Calendar.SECOND, 0)
                            endDate.set(Calendar.MILLISECOND, 0)
                        }

                        // The pattern quotes Z, so it is written as literal text and not computed
                        // from a zone offset.
                        val startDateApi = startDate.time.formatAsString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        val endDateApi = endDate.time.formatAsString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

                        // A missing type code is sent as 0. The checks above already stop a null
                        // or 0 code from reaching this point. The ids and status stay null for a
                        // new leave.
                        val requestParams = with(state) {
                            LeaveCreationRequestModel(
                                startDatetime = startDateApi,
                                endDatetime = endDateApi,
                                type = selectedLeaveType?.code.orZero(),
                                note = leaveNote,
                                attachments = fileKeyList,
                                leaveId = null,
                                personId = null,
                                courierId = null,
                                status = null,
                                allDay = state.isAllDaySelected
                            )
                        }
                        // Only a collected result sends SetLeaveSuccess, wrapped in Event.
                        makeCall(
                            ioDispatcher,
                            true,
                            call = { createLeave.invoke(requestParams) },
                            onCollect = {
                                sendAction(LMSReduceAction.SetLeaveSuccess(Event(true)))
                            }
                        )
                    }

                }
                is LMSIntent.UpdateLeave -> {
                    val leaveId = leaveId
                    // Dates, type, ids, status and all-day flag come from the loaded detail as
                    // stored, while note and attachment keys come from the edited state. Without a
                    // loaded detail this is null and no update is sent.
                    val requestParams = state.leaveDetail?.leave?.run {
                        LeaveCreationRequestModel(
                            startDatetime = startDateTimeFormatted.orEmpty(),
                            endDatetime = endDateTimeFormatted.orEmpty(),
                            type = type.orZero(),
                            note = state.leaveNote,
                            attachments = state.fileKeyList,
                            leaveId = itemId,
                            personId = personId,
                            courierId = courierId,
                            status = status?.id,
                            allDay = allDay ?: false
                        )
                    }
                    // Here a file is required when the selected type's upload type is FILE and
                    // its attachment is required, as on creation.
                    if (state.fileList.isEmpty() &&
                        state.selectedLeaveType?.attachmentUploadType == AttachmentUploadType.FILE
                        && state.selectedLeaveType.isAttachmentRequired) {
                        sendAction(LMSReduceAction.FileInputError(true))
                    } else if (requestParams != null) {
                        // Runs only when the file check passed and a detail was loaded. Success is
                        // reported through its own field, separate from the creation flag.
                        makeCall(
                            ioDispatcher,
                            true,
                            call = { updateLeave.invoke(leaveId, requestParams) },
                            onCollect = {
                                sendAction(LMSReduceAction.SetLeaveUpdateSuccess(Event(true)))
                            }
                        )
                    }

                }
                is LMSIntent.SetLeaveNoteError -> {
                    sendAction(LMSReduceAction.NoteInputError(hasError))
                }
                is LMSIntent.SetFileInputError -> {
                    sendAction(LMSReduceAction.FileInputError(hasError))
                }
                is LMSIntent.DeleteDocumentReference -> {
                    sendAction(LMSReduceAction.DocumentRefDelete(position))
                }
                is LMSIntent.SetDocumentReferenceError -> {
                    sendAction(LMSReduceAction.DocumentReferenceInputError(hasError))
                }
                is LMSIntent.SetLeaveTypeError -> {
                    sendAction(LMSReduceAction.LeaveTypeInputError(hasError))
                }
                is LMSIntent.GetLeaveDetailScreenData -> {
                    val leaveId = leaveId
                    // The loader receives this view model and the leave id.
                    viewModelScope.launch {
                        // Loads the detail together with the leave types (which mark the screen
                        // LOADED), then preselects the leave's type.
                        LeaveDetailScreenLoader(this@LMSViewModel, leaveId).load()
                    }
                }
                is LMSIntent.GetLeaveCreationScreenData -> {
                    // Loading state is set before the request, so the screen shows loading until
                    // the types arrive.
                    sendAction(LMSReduceAction.LeaveCreationLoadingStarted)
                    makeCall(
                        ioDispatcher,
                        true,
                        call = { getLeaveTypes.invoke() },
                        onCollect = { leaveTypes ->
                            sendAction(LMSReduceAction.GetLeaveTypes(leaveTypes as LeaveTypesUIModel?))
                        }
                    )
                }
                is LMSIntent.SetDatesFromArgs -> {
                    val startDate = Calendar.getInstance()
                    val endDate = Calendar.getInstance()

                    // Throws DateTimeParseException when the argument does not match yyyy-MM-dd.
                    val receivedStartDate = LocalDate.parse(currentDateInfo, DateTimeFormatter.ofPattern("yyyy-MM-dd"))

                    // Calendar months start at 0, hence dec(). For example, monthValue 3 becomes
                    // Calendar month 2. Both calendars keep the current time of day from
                    // getInstance.
                    startDate.apply {
                        set(Calendar.YEAR, receivedStartDate.year)
                        set(Calendar.MONTH, receivedStartDate.monthValue.dec())
                        set(Calendar.DAY_OF_MONTH, receivedStartDate.dayOfMonth)
                    }

                    endDate.apply {
                        set(Calendar.YEAR, receivedStartDate.year)
                        set(Calendar.MONTH, receivedStartDate.monthValue.dec())
                        set(Calendar.DAY_OF_MONTH, receivedStartDate.dayOfMonth)
                    }

                    sendAction(LMSReduceAction.SetSelectedStartDate(startDate))
                    sendAction(LMSReduceAction.SetSelectedEndDate(endDate))
                }

                is LMSIntent.InitFileUploadProcess -> {
                    // The file entry is added before the link request, so the screen can show it
                    // while the link is fetched. The link's timestamp is added later by
                    // GetUploadLink.
                    sendAction(LMSReduceAction.FileUploadProcessStarted(fileName))
                    val request = AttachmentRequestModel(fileName, contentType)
                    makeCall(
                        ioDispatcher,
                        call = { uploadFile.invoke(request) },
                        onCollect = { uploadLink ->
                            sendAction(LMSReduceAction.GetUploadLink(uploadLink as AttachmentUIModel?))
                        }
                    )
                }

                is LMSIntent.DeleteLeave -> {
                    sendAction(LMSReduceAction.ShowLeaveDeletionDialog(true))
                }

                is LMSIntent.DeleteLeaveConfirmed -> {
                    // The dialog is hidden first. Both fold branches send LeaveDeletionCompleted,
                    // with Event(true) or Event(false), and this writes the same isLeaveSuccess
                    // field that creation uses.
                    sendAction(LMSReduceAction.ShowLeaveDeletionDialog(false))
                    val leaveId = leaveId
                    viewModelScope.launch(ioDispatcher) {
                        deleteLeave.invoke(leaveId).fold({
                            sendAction(LMSReduceAction.LeaveDeletionCompleted(Event(true)))
                        }, {
                            sendAction(LMSReduceAction.LeaveDeletionCompleted(Event(false)))
                        })
                    }
                    // Sent right after the launch call returns, without waiting for the deletion
                    // coroutine.
                    sendAction(LMSReduceAction.LeaveDeletionStarted)
                }

                LMSIntent.DeleteLeaveCanceled -> {
                    sendAction(LMSReduceAction.ShowLeaveDeletionDialog(false))
                }
            }
        }
    }

    /**
     * Does nothing until dailyWorkingHours is known. It can only switch all day on, never off.
     */
    fun checkAllDaySelection(
        startMillis: Long,
        endMillis: Long
    ) {
        state.value.dailyWorkingHours?.toDouble()?.let { dailyWorkingHour ->
            val diffMillis = endMillis - startMillis
            // Whole days by integer division: 86,400,000 ms per day, so 23 hours gives 0 days.
            val days = diffMillis / (1000 * 60 * 60 * 24)
            // Hours as a fraction. For example, 09:00 to 17:30 gives 30,600,000 ms, which is 8.5
            // hours.
            val hours = (diffMillis / (1000 * 60 * 60).toFloat())

            // With dailyWorkingHours 8, the 8.5-hour span above sets all day. A span of 2 hours
            // with 1 whole day also sets it.
            if (hours >= dailyWorkingHour || days >= 1) {
                sendAction(LMSReduceAction.SetAllDaySelected(true))
            }
        }
    }

    /**
     * Only clears errors and never sets them; setting them is left to the CreateLeave checks.
     */
    fun validateDateTimeRange(
        startDate: Calendar,
        endDate: Calendar
    ) {
        // The first check clears the date error when the start day is before the end day.
        val startDateLocal = startDate.timeInMillis.toLocalDate()
        val endDateLocal = endDate.timeInMillis.toLocalDate()

        val startDateTime = startDate.timeInMillis.toLocalTime()
        val endDateTime = endDate.timeInMillis.toLocalTime()

        if (startDateLocal < endDateLocal) {
            sendAction(LMSReduceAction.SetDateInputError(false))
        }
        // Clears the time error only when both ends fall on the same day and the start time is
        // strictly earlier. An end on a later day leaves any time error as it was.
        if (startDateLocal == endDateLocal && startDateTime < endDateTime) {
            sendAction(LMSReduceAction.SetTimeInputError(false))
        }
    }
}
