/*
 * Builds the Compose form for creating or editing a leave request, and turns every user action
 * into an LMSIntent sent through onIntent. LeaveCreationContent stacks the leave-type field,
 * DateTimeSection, AllDaySection, an attachment area chosen by the leave type, NotesField and
 * ApproveCancelButtons. Whether state.leaveDetail holds a leave decides the mode: with a leave,
 * the type, dates and all-day switch are locked and the buttons become update and cancel. File
 * attachments take two stages: onFileSelect queues the picked Uri and initFileUploadProcess sends
 * an init intent. When state.uploadLink later arrives, HandleUploadLink pairs it with the oldest
 * queued Uri, uploads the content, reports the file name and advances the file index.
 */
package app.docref

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import com.dorvano.gtCommonAndroid.data.model.AttachmentUploadType
import com.dorvano.gtleavemanagement.leavemanagement.ui.redux.LMSIntent
import com.dorvano.hr.R
import app.providers.DataProviders
import app.calendar.LeaveDateFormatter
import app.monitor.MetadataFactory
import app.network.ContentUriRequestBody
import app.permission.PermissionHelper
import app.uimodel.LeaveTypeUIModel
import app.ui.components.ButtonConfig
import app.ui.components.ButtonVariant
import app.ui.components.CardView
import app.ui.components.ListItem
import app.ui.components.ClickableTextFieldModel
import app.ui.components.PrimaryButton
import app.ui.components.Switch
import app.ui.components.buttonFromConfig
import app.ui.components.textFieldColors
import app.ui.sheet.LabelText
import app.ui.theme.BaseColor
import app.ui.theme.ErrorColor
import app.ui.theme.GreyColor
import app.ui.theme.LocalAppTypography
import app.ui.theme.SurfaceColor
import app.ui.theme.TextColor
import kotlinx.coroutines.launch
import leave.ui.LeaveUIItem
import leave.ui.state.LeaveUiState
import okhttp3.RequestBody
import ui.datepicker.DateTimePicker
import ui.datepicker.LeaveActionState
import java.util.Calendar

/**
 * All-day toggle card. The switch can only be changed while no existing leave is shown.
 */
@Composable
fun AllDaySection(
    leave: LeaveUIItem?,
    isAllDaySelected: Boolean,
    onAllDayChange: (Boolean) -> Unit,
) {
    // A stored leave's allDay value wins over the local selection. It is null when no leave is
    // shown or when the leave leaves it unset, and then isAllDaySelected is used instead.
    val allDay = leave?.allDay
    // The grey background marks the card as read-only whenever an existing leave is shown, which
    // matches the disabled switch below.
    CardView(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(R.dimen.spacing_normal)),
        containerColor = if (leave != null) GreyColor._200.color else BaseColor.White.color
    ) {
        Row(
            modifier = Modifier.padding(dimensionResource(R.dimen.spacing_normal_plus)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.all_day),
                modifier = Modifier.weight(1f),
                color = TextColor.Base.color,
                style = LocalAppTypography.current.body
            )
            // The switch is enabled only when leave is null, so for an existing leave it just
            // shows the stored value and ignores taps.
            Switch(
                size = dimensionResource(R.dimen.spacing_title),
                enabled = leave == null,
                checked = allDay ?: isAllDaySelected,
                onCheckedChange = { onAllDayChange(it) }
            )
        }
    }
}

/**
 * Renders the date and time picker fields with validation
 */
@Composable
fun DateTimeSection(
    modifier: Modifier = Modifier,
    state: LeaveUiState,
    instance: Calendar = Calendar.getInstance(),
    onStartDate: (Calendar) -> Unit,
    onStartTime: (Calendar) -> Unit,
    onEndDate: (Calendar) -> Unit,
    onEndTime: (Calendar) -> Unit,
) {
    // Each of these four strings is null while no leave detail is loaded, so the pickers below
    // fall back to selectedStartDate and selectedEndDate. Loaded leaves show the full month name
    // ("dd MMMM yyyy"), while the fallback uses the short form ("dd MMM yyyy").
    val startDate = state.leaveDetail?.leave?.let {
        LeaveDateFormatter.formatDate(it.startDateTime ?: 0L, "dd MMMM yyyy")
    }
    val endDate = state.leaveDetail?.leave?.let {
        LeaveDateFormatter.formatDate(it.endDateTime ?: 0L, "dd MMMM yyyy")
    }
    val startTime = state.leaveDetail?.leave?.let {
        LeaveDateFormatter.formatDate(it.startDateTime ?: 0L, "HH:mm")
    }
    val endTime = state.leaveDetail?.leave?.let {
        LeaveDateFormatter.formatDate(it.endDateTime ?: 0L, "HH:mm")
    }


    // Lays out a title, the start picker, an optional shared error line and the end picker,
    // top-aligned and separated by micro spacers.
    Column(
        modifier = modifier.padding(top = dimensionResource(R.dimen.spacing_large_lite)),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(R.string.select_date),
            color = TextColor.Base.color,
            style = LocalAppTypography.current.subtitle
        )
        Spacer(modifier = Modifier.padding(vertical = dimensionResource(R.dimen.padding_micro)))

        // Start picker. Choosing all-day disables it entirely, and isDateEnabled also locks the
        // date part for an existing leave. Its earliest date is the instance passed in by the
        // caller, which defaults to the current moment.
        DateTimePicker(
            enabled = state.isAllDaySelected.not(),
            timeText = startTime ?: MetadataFactory.formatDate(state.selectedStartDate.time, "HH:mm"),
            timeLabel = stringResource(R.string.time),
            dateText = startDate ?: MetadataFactory.formatDate(
                state.selectedStartDate.time, "dd MMM yyyy"
            ),
            dateLabel = stringResource(R.string.start_date),
            colors = textFieldColors(
                state.dateInputError || state.timeInputError,
                state.leaveDetail == null
            ),
            minDate = instance,
            onDateSelected = { onStartDate(it) },
            onTimeSelected = { onStartTime(it) },
            isDateEnabled = state.leaveDetail == null,
            initialTime = state.selectedStartDate
        )

        // A single message under the start picker covers both the date and the time error for the
        // start/end pair, so the end picker has no error text of its own.
        if (state.dateInputError || state.timeInputError) {
            LabelText(
                text = stringResource(R.string.start_end_date_validation),
                color = ErrorColor.Base.color
            )
        }

        Spacer(modifier = Modifier.padding(vertical = dimensionResource(R.dimen.padding_micro)))

        // End picker, built like the start picker but fed from selectedEndDate. It shares the same
        // error colouring, so both fields turn red together.
        DateTimePicker(
            enabled = state.isAllDaySelected.not(),
            timeText = endTime ?: MetadataFactory.formatDate(state.selectedEndDate.time, "HH:mm"),
            timeLabel = stringResource(R.string.time),
            dateText = endDate ?: MetadataFactory.formatDate(
                state.selectedEndDate.time, "dd MMM yyyy"
            ),
            dateLabel = stringResource(R.string.end_date),
            colors = textFieldColors(
                state.dateInputError || state.timeInputError,
                state.leaveDetail == null
            ),
            // The end date can't be earlier than the selected start date
            minDate = state.selectedStartDate,
            onDateSelected = { onEndDate(it) },
            onTimeSelected = { onEndTime(it) },
            isDateEnabled = state.leaveDetail == null,
            initialTime = state.selectedEndDate
        )
    }
}

/**
 * Uploads the picked file once an upload link is present in [state].
 */
@Composable
fun HandleUploadLink(
    state: LeaveUiState,
    uri: Uri?,
    onUpload: (String, RequestBody) -> Unit,
    onUploadStatus: (String) -> Unit,
    onUploadComplete: () -> Unit,
) {
    // Nothing happens until the state carries an upload link. The effect below then runs once for
    // each distinct link value.
    val uploadLink = state.uploadLink
    if (uploadLink != null) {
        // The request body streams the picked Uri through the content resolver. With no queued Uri
        // the body is null, and the effect below does nothing for that link.
        val requestBody: RequestBody? = if (uri != null) {
            LocalContext.current.contentResolver?.let { ContentUriRequestBody(it, uri) }
        } else {
            null
        }
        // Keying on uploadLink stops the upload from repeating on every recomposition. A new link
        // starts a new upload, and an equal link does not rerun it.
        LaunchedEffect(key1 = uploadLink) {
            if (requestBody != null) {
                // A link without a url is sent as an empty string.
                onUpload(uploadLink.url ?: "", requestBody)
                val fileName = uploadLink.fileName
                if (fileName != null) {
                    // With limit 2, the name splits only at the first underscore. For example,
                    // "abc_report_v2.pdf" gives ["abc", "report_v2.pdf"], and "report_v2.pdf" is
                    // reported. A name with no underscore reports no status, but completion still
                    // fires.
                    val requiredElement = fileName.split("_", limit = 2)
                    if (requiredElement.size >= 2) {
                        onUploadStatus(requiredElement[1])
                    }
                    onUploadComplete()
                }
            }
        }
    }
}

/**
 * Renders action buttons for the leave request
 */
@Composable
fun ApproveCancelButtons(
    isLeaveDetail: Boolean?,
    state: LeaveActionState?,
    onApprove: () -> Unit,
    onEdit: () -> Unit,
    onCancel: () -> Unit,
) {
    // Without a known screen kind no buttons are drawn at all.
    if (isLeaveDetail == null) return

    // Without a loaded leave (false), a single always-enabled send button is shown.
    if (!isLeaveDetail) {
        // Single button for new leave requests
        PrimaryButton(
            onClick = onApprove,
            modifier = Modifier.fillMaxWidth(),
            isEnabled = true,
            text = R.string.send_request
        )
    } else {
        // Update and cancel buttons for existing leave requests
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(dimensionResource(R.dimen.spacing_normal)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The update button reuses the send_request label. It is enabled only when the action
            // permissions exist and allow editing.
            buttonFromConfig(
                modifier = Modifier
                    .weight(1f)
                    .padding(dimensionResource(R.dimen.spacing_normal)),
                onClick = onEdit,
                config = ButtonConfig(
                    text = R.string.send_request,
                    isEnabled = state != null && state.canEdit,
                )
            )

            // The cancel button uses the Disabled variant for its look. Whether it works still
            // depends only on canCancel.
            buttonFromConfig(
                modifier = Modifier
                    .weight(1f)
                    .padding(dimensionResource(R.dimen.spacing_normal)),
                onClick = onCancel,
                config = ButtonConfig(
                    text = R.string.cancel_request,
                    isEnabled = state != null && state.canCancel,
                    buttonType = ButtonVariant.Disabled
                )
            )
        }
    }
}

/**
 * Form for creating or editing a leave request.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LeaveCreationContent(
    modifier: Modifier = Modifier,
    permissionHelper: PermissionHelper,
    state: LeaveUiState,
    selectedOption: LeaveTypeUIModel,
    sheetState: ModalBottomSheetState,
    onIntent: (LMSIntent) -> Unit,
) {

    // This scope lets the leave-type field's click open the bottom sheet, since show() is a
    // suspend call.
    val coroutineScope = rememberCoroutineScope()
    // The logger comes from a composition local, so it must be provided above this composable.
    val analytics = DataProviders.LocalLogger.current
    // Kept across recompositions so HandleUploadLink can read the picked file once the upload link
    // arrives.
    // One uri is queued per started upload and taken, in order, when its link arrives.
    val pendingUris = remember { mutableListOf<Uri>() }
    // The remember key makes the block rerun whenever uploadLink changes, taking the oldest queued
    // Uri. For example, picking A then B queues [A, B]; the first link gets A and the second gets
    // B. An empty queue yields null.
    val uri = remember(state.uploadLink) { pendingUris.removeFirstOrNull() }

    // Whether a leave detail is loaded is the switch between edit mode and create mode throughout
    // this form.
    val leaveDetails = state.leaveDetail
    // New requests are always editable. An existing leave is editable only when its
    // actionPermissions.canEdit is true, and a null isLeaveDetail makes the form read-only.
    val editable = with(state) { isLeaveDetail == false || (isLeaveDetail == true && leaveDetails?.leave?.actionPermissions?.canEdit == true) }
    val leaveType = state.selectedLeaveType
    // The type is set only when a leave detail exists. It then provides the shown name and
    // disables the type field, so a saved leave's type can't be changed.
    val type = if (leaveDetails !== null) leaveType else null

    HandleUploadLink(
        state = state,
        uri = uri,
        onUpload = { url, requestBody ->
            onIntent(LMSIntent.UploadFile(url, requestBody, state.fileIndex))
        },
        onUploadStatus = { onIntent(LMSIntent.SetUploadStatus(it)) },
        onUploadComplete = { onIntent(LMSIntent.IncrementFileIndex) })

    // SpaceBetween pushes the buttons to the bottom when the form is shorter than the screen. On
    // longer forms the vertical scroll takes over.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // The caller's modifier is applied again here and passed to DateTimeSection, so its
        // settings reach these inner sections as well.
        Column(modifier = modifier.padding(dimensionResource(R.dimen.padding_normal))) {
            // 1. Leave Type Selection Section
            ListItem(
                dataModel = ClickableTextFieldModel(
                    headingTextId = R.string.request_type,
                    text = type?.name ?: selectedOption.name,
                    labelTextId = R.string.leave_request_reason,
                    warningTextId = R.string.leave_type_warning,
                    isInputError = state.leaveTypeInputError,
                    isEnabled = type == null
                ),
                onClicked = {
                    coroutineScope.launch { sheetState.show() }
                })

            // 2. Date & Time Section Handling; the start date may lie up to the allowed number of days in the past
            val instance = Calendar.getInstance()
            // Moves the earliest selectable start date back by allowedDaysInPast. For example, 3
            // makes three days before today selectable. With no leave type, the earliest date is
            // today.
            instance.add(Calendar.DAY_OF_MONTH, -(leaveType?.allowedDaysInPast ?: 0))
            // The date callbacks only forward the picked Calendar as intents. Any validation and
            // the error flags come back through state.
            DateTimeSection(
                modifier = modifier,
                state = state,
                instance = instance,
                onStartDate = { onIntent(LMSIntent.SetSelectedStartDate(it)) },
                onStartTime = { onIntent(LMSIntent.SetSelectedStartTime(it)) },
                onEndDate = { onIntent(LMSIntent.SetSelectedEndDate(it)) },
                onEndTime = { onIntent(LMSIntent.SetSelectedEndTime(it)) })

            // The all-day card gets the stored leave, if any, so it can lock itself in edit mode.
            AllDaySection(
                leave = leaveDetails?.leave,
                isAllDaySelected = state.isAllDaySelected,
                onAllDayChange = { onIntent(LMSIntent.SetAllDaySelected(it)) })

            // 3. Upload Section Handling
            if (leaveType?.attachmentUploadType == AttachmentUploadType.FILE && state.dayDifference >= (leaveType?.attachmentsRequiredMinDay
                    ?: 0)) {

                // Shown only for file-type leave types once the request spans
                // attachmentsRequiredMinDay days, which counts as 0 when unset.
                FileUploadContent(
                    permissionHelper = permissionHelper,
                    state = state,
                    enabled = editable,
                    onDeleteFile = { onIntent(LMSIntent.DeleteFile(it)) },
                    onFileSelect = {
                        it?.let { picked -> pendingUris.add(picked) }
                        onIntent(LMSIntent.SetFileInputError(false))
                    },
                    initFileUploadProcess = { fileName, contentType ->
                        onIntent(
                            LMSIntent.InitFileUploadProcess(
                                fileName, contentType
                            )
                        )
                    })

            } else if (leaveType?.attachmentUploadType == AttachmentUploadType.DOCUMENT_REFERENCE && state.dayDifference >= (leaveType?.attachmentsRequiredMinDay
                    ?: 0)) {

                // Document references replace files for this upload type. Adding, deleting and
                // mismatch errors all go through intents, and editable controls whether input is
                // accepted.
                DocumentReferenceSection(
                    isEnable = editable,
                    documentRefList = state.documentRefList,
                    isReferenceIDMismatch = state.documentReferenceInputError,
                    setDocumentReferenceError = { onIntent(LMSIntent.SetDocumentReferenceError(it)) },
                    addDocumentReference = { onIntent(LMSIntent.AddDocumentReference(it)) },
                    deleteDocumentReference = { onIntent(LMSIntent.DeleteDocumentReference(it)) })
            }

            // 4. Notes section
            NotesField(
                isEnabled = editable,
                value = state.leaveNote,
                hasError = state.noteInputError,
                onValueChange = { onIntent(LMSIntent.SetLeaveNote(it)) },
                onErrorChange = { onIntent(LMSIntent.SetLeaveNoteError(it)) })
        }

        // 5. Buttons to send, update or cancel the request
        ApproveCancelButtons(state.isLeaveDetail,
            leaveDetails?.leave?.actionPermissions,
            onApprove = {
                onIntent(LMSIntent.CreateLeave(state.fileKeyList))
                analytics.logButtonClick("screen_create_leave", "click_create_leave", "")
            },
            onEdit = {
                val leave = leaveDetails?.leave
                if (leave != null) {
                    // Editing is sent only when a leave is loaded. A missing itemId is sent, and
                    // logged, as an empty string.
                    val leaveId = leave.itemId
                    // The update intent carries only the id. The edited values are taken from the
                    // state on the receiving side of onIntent.
                    onIntent(LMSIntent.UpdateLeave(leaveId ?: ""))
                    // The same screen name is used for create and edit clicks, and the action name
                    // together with the id tells them apart in analytics.
                    analytics.logButtonClick("screen_create_leave", "click_edit_leave", leaveId ?: "")
                }
            },
            onCancel = { onIntent(LMSIntent.DeleteLeave) })
    }
}

/**
 * Renders the notes input field with character limit indicator
 */
@Composable
fun NotesField(
    modifier: Modifier = Modifier,
    isEnabled: Boolean,
    value: String,
    hasError: Boolean,
    onValueChange: (String) -> Unit,
    onErrorChange: (Boolean) -> Unit,
) {


    // Shows a title, then the text field with its optional warning, then a right-aligned length
    // counter.
    Column(modifier = modifier.padding(top = dimensionResource(R.dimen.spacing_large_lite))) {
        Text(
            text = stringResource(R.string.notes),
            color = TextColor.Base.color,
            style = LocalAppTypography.current.subtitle
        )
        Spacer(modifier = Modifier.padding(vertical = dimensionResource(R.dimen.padding_micro)))

        // Every keystroke clears the note error at once, so the warning disappears as soon as the
        // user starts typing again.
        TextField(
            value = value,
            onValueChange = {
                onValueChange(it)
                onErrorChange(false)
            },
            modifier = modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = dimensionResource(R.dimen.size_xxlarge)),
            enabled = isEnabled,
            label = { Text(text = stringResource(R.string.notes)) },
            supportingText = {
                if (hasError) {
                    // The warning appears in the supporting slot only while hasError is true. The
                    // same flag also switches the field colours.
                    Text(
                        text = stringResource(R.string.leave_note_warning),
                        color = ErrorColor.Base.color,
                        style = LocalAppTypography.current.footnote
                    )
                }
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            colors = textFieldColors(hasError, isEnabled)
        )

        // value.length counts UTF-16 characters, so a 45-character note shows "45 / 200". The
        // counter only displays the count and does not trim the text.
        val textLength = "${value.length} / 200"
        Text(
            text = textLength,
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.spacing_micro)),
            textAlign = TextAlign.End,
            style = LocalAppTypography.current.caption
        )
    }
}
