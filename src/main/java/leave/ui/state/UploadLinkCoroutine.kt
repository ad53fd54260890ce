package leave.ui.state

import com.dorvano.gtleavemanagement.fileuploading.data.model.AttachmentsResponseModel
import com.dorvano.gtleavemanagement.leavemanagement.ui.redux.LMSViewModel
import attachment.AttachmentRequestModel
import network.response.ApiResult
import kotlinx.coroutines.flow.Flow

/**
 * Delegates to the upload use case's getFileUploadLink; callers must collect the returned Flow to receive its
 * ApiResult values.
 */
suspend fun UploadLinkCoroutine(
    viewModel: LMSViewModel,
    attachmentRequest: AttachmentRequestModel
): Flow<ApiResult<AttachmentsResponseModel>> {
    return viewModel.uploadFile.fileUploadingRepository.getFileUploadLink(attachmentRequest)
}
