/*
 * Renders the document-attachment section of a leave form: a header, an upload button inside a
 * dashed box, the size-limit note, a scrollable list of chosen files and an optional error line.
 * Tapping the button opens the system picker for any content type, after a storage-permission
 * request on releases before Android Q. Each picked URI is measured through the content resolver.
 * Files over 4,000,000 bytes only raise a warning toast; the rest go to onFileSelect and then to
 * initFileUploadProcess with their display name and MIME type. Rows in the file list report
 * deletion by their index through IndexClickAction.
 */
package app.docref

import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dorvano.gtCommonAndroid.ui.model.FileUIModel
import com.dorvano.gtCommonAndroid.ui.model.FileUploadStatus
import com.dorvano.hr.R
import app.ui.components.buttonWithProperties
import app.ui.components.AppIcon
import app.ui.components.ButtonProperties
import app.ui.components.ButtonSize
import app.ui.components.ButtonVariant
import app.ui.components.Divider
import extensions.getIconId
import icons.IconSpec
import leave.ui.state.LeaveUiState
import modifiers.dashedBorder
import app.permission.PermissionHelper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import texts.HintText
import texts.WarningText
import theme.AppTheme
import app.ui.theme.BaseColor
import theme.InfoColor
import theme.NeutralColor
import theme.TextColor

/**
 * state supplies fileList, fileInputError and the selected leave type; enabled controls the upload
 * button, the box background and whether rows show a delete icon. This composable never edits the
 * file list itself, it only reports picks and deletions through the callbacks.
 */
@Composable
internal fun FileUploadContent(
    modifier: Modifier = Modifier,
    permissionHelper: PermissionHelper,
    state: LeaveUiState,
    enabled: Boolean,
    onDeleteFile: (Int) -> Unit,
    onFileSelect: (Uri?) -> Unit,
    initFileUploadProcess: (name: String, mimeType: String) -> Unit
) {
    val context = LocalContext.current
    // One-shot flags written from the picker and permission callbacks; setting one triggers a
    // recomposition that shows the matching toast below.
    val permissionDenied = remember { mutableStateOf(false) }
    val largeFileName = remember { mutableStateOf<String?>(null) }
    if (permissionDenied.value) {
        Toast.makeText(
            context,
            stringResource(id = R.string.read_storage_permission),
            Toast.LENGTH_SHORT
        ).show()
        // Cleared in the same pass after the toast is shown, so the message appears once per
        // denial rather than on every later recomposition.
        permissionDenied.value = false
    }
    // If several oversized files are picked at once, each assignment in the loop overwrites the
    // previous name before recomposition runs, so only the last name may be announced.
    largeFileName.value?.let {
        Toast.makeText(
            context,
            stringResource(id = R.string.max_file_size_warning, it),
            Toast.LENGTH_SHORT
        ).show()
        largeFileName.value = null
    }
    // GetMultipleContents yields a list of URIs; an empty list, as when the user cancels, does
    // nothing.
    val fileLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { content ->
        content.forEach { uri ->
            uri?.let {
                // Queried with no projection, so the cursor carries the provider's openable
                // columns; a null cursor skips the file silently, and use closes the cursor
                // afterward.
                val returnCursor =
                    context.contentResolver.query(uri, null, null, null, null)
                returnCursor?.use {
                    val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE)
                    // The cursor describes a single document, so only its first row is read.
                    returnCursor.moveToFirst()
                    // Example: a 3,900,000-byte file is uploaded, while a 4,200,000-byte file is
                    // reported as too large. The limit is counted in decimal bytes, and exactly
                    // 4,000,000 still passes.
                    val fileSize = returnCursor.getLong(sizeIndex)
                    // Files over the size limit are reported instead of uploaded
                    if(fileSize > 4_000_000L){
                        val fileName = returnCursor.getString(nameIndex)
                        largeFileName.value = fileName
                    } else {
                        // onFileSelect receives the URI before the upload starts, so the caller
                        // already has it when initFileUploadProcess runs.
                        onFileSelect(uri)
                        val fileName = returnCursor.getString(nameIndex)
                        val mimeType: String? = context.contentResolver.getType(uri)
                        // The resolver's MIME type is normalised through OkHttp's media-type
                        // parser; a missing or unparseable type becomes an empty string rather
                        // than null.
                        initFileUploadProcess.invoke(
                            fileName,
                            mimeType?.toMediaTypeOrNull()?.toString() ?: ""
                        )
                    }
                }
            }
        }
    }
    Column {
        Text(
            text = stringResource(R.string.leave_documents),
            modifier = modifier.padding(top = dimensionResource(R.dimen.spacing_large_lite)),
            style = AppTheme.typography.bodyMedium,
            color = TextColor.Base.color
        )
        Spacer(modifier = modifier.padding(vertical = dimensionResource(R.dimen.spacing_micro)))
        // The != true test also shows the hint when no leave type is selected yet.
        if(state.selectedLeaveType?.isAttachmentRequired != true){
            HintText(text = stringResource(id = R.string.add_document_later))
        }
        Spacer(modifier = modifier.padding(vertical = dimensionResource(R.dimen.spacing_micro)))
        // The grey background marks the upload area as disabled, in step with the disabled button.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .dashedBorder(strokeWidth = 2.dp, color = Color(0xFFD4D4D4), cornerRadius = 8.dp)
                .background(if (enabled) BaseColor.White.color else NeutralColor._200.color),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            UploadFileButton(
                enabled,
                onClick = {
                    val onPermissionDenied = { permissionDenied.value = true }
                    val launchFilePicker = { fileLauncher.launch("*/*") }
                    // Older releases ask for the storage permission before opening the picker
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        permissionHelper.requestStoragePermission(
                            onDenied = { onPermissionDenied() },
                            onGranted = { launchFilePicker() }
                        )
                    } else {
                        launchFilePicker()
                    }
                }
            )
            Row(modifier.padding(top = dimensionResource(R.dimen.spacing_normal_plus))) {
                AppIcon(
                    iconSpec = IconSpec.IconSpecFromDrawable(resId = R.drawable.ic_upload_files),
                    modifier = Modifier
                        .padding(end = dimensionResource(R.dimen.padding_irrational)),
                )
                Text(
                    text = stringResource(R.string.upload_file_here),
                    style = AppTheme.typography.bodySmall,
                    color = TextColor.SECONDARY.color)
            }
            Text(text = stringResource(id = R.string.max_file_size_is_4_mb),
                modifier = modifier.padding(top = dimensionResource(R.dimen.spacing_large_lite)),
                style = AppTheme.typography.caption, color = InfoColor.Base.color)
            val lazyListState = rememberLazyListState()
            // The fixed height makes a long list scroll inside the box instead of growing the
            // form.
            LazyColumn(
                modifier = modifier
                    .height(dimensionResource(R.dimen.size_xxxlarge))
                    .padding(
                        top = dimensionResource(R.dimen.spacing_large_lite),
                        bottom = dimensionResource(R.dimen.spacing_large_lite)
                    ),
                state = lazyListState
            ) {
                val items = state.fileList
                // Each row's delete action carries its own index, so deletion is reported by
                // position in fileList.
                items(items.size, contentType = ItemAccessor(items)) { index ->
                    FileItem(
                        enabled = enabled,
                        model = items[index],
                        onClick = IndexClickAction(onDeleteFile, index)
                    )
                }
            }
            // fileInputError comes from state; this composable only displays it.
            if(state.fileInputError) {
                WarningText(text = stringResource(R.string.upload_warning), isError = true)
            }
        }
    }
}

/**
 * Small tonal button tagged UPLOAD_FILE_BUTTON for UI tests; enabled is passed straight into its
 * button properties.
 */
@Composable
fun UploadFileButton(
    enabled: Boolean,
    onClick: () -> Unit = NoOpAction
) {
    val variantModifier = Modifier
        .padding(top = dimensionResource(R.dimen.spacing_large_lite))
        .testTag("UPLOAD_FILE_BUTTON")
    val variant = ButtonVariant.Tonal
    buttonWithProperties(
        onClick = onClick,
        modifier = variantModifier,
        properties = ButtonProperties(buttonType = variant, buttonSize = ButtonSize.SMALL, enabled = enabled)
    ) {
        Text(text = stringResource(id = R.string.upload_file))
    }
}

/**
 * One row per file: a status icon, the file name cut to one line with an ellipsis, an optional
 * delete icon and a divider. A null name shows as empty text.
 */
@Composable
fun FileItem(
    modifier: Modifier = Modifier, enabled: Boolean = true,
    model: FileUIModel,
    onClick: () -> Unit,
) {
    Column(modifier = modifier
        .padding(horizontal = dimensionResource(R.dimen.spacing_large_lite_plus),
            vertical = dimensionResource(R.dimen.spacing_normal))
        .testTag("FILE_ITEM")) {
        Row(modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically) {
            // When uploadingStatus is null, statusIcon is null too, and getIconId is given that
            // null as is.
            AppIcon(
                iconSpec = IconSpec.IconSpecFromDrawable(resId = model.uploadingStatus?.statusIcon.getIconId()),
            )
            Text(
                modifier = modifier.weight(1f).padding(start = dimensionResource(R.dimen.spacing_irrational)),
                text = model.fileName ?: "",
                style = AppTheme.typography.bodyMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                softWrap = true
            )
            // The delete icon is hidden while the file is in LOADING state and whenever the
            // section is disabled, so onClick can fire only for a non-loading file in an enabled
            // form.
            if (model.uploadingStatus != FileUploadStatus.LOADING) {
                if(enabled){
                    AppIcon(
                        iconSpec = IconSpec.IconSpecFromDrawable(resId = R.drawable.ic_cross_circle),
                        modifier = modifier.
                        clickable(
                            onClick = remember(onClick) { { onClick() } }
                        )
                    )
                }
            }
        }
        Divider(
            modifier = modifier.padding(top = dimensionResource(R.dimen.spacing_irrational))
        )
    }
}
