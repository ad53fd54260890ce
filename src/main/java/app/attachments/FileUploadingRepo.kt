/*
 * Declares the two calls of an attachment upload, each returned as a Flow: fetching an upload link
 * for a request model, then sending a body to that URL.
 */
package app.attachments

import attachment.AttachmentRequestModel
import com.dorvano.gtleavemanagement.fileuploading.data.model.AttachmentsResponseModel
import kotlinx.coroutines.flow.Flow
import network.response.ApiResult
import okhttp3.RequestBody
import retrofit2.Response

/** The attachments repository: an upload link for a file, then the upload to that link. */
interface FileUploadingRepo {
    fun uploadFile(uploadUrl: String, body: RequestBody): Flow<Response<Unit>>

    fun getFileUploadLink(attachmentRequestModel: AttachmentRequestModel): Flow<ApiResult<AttachmentsResponseModel>>
}
