/*
 * Handles an upload in two steps. The first invoke requests an upload link as a flow mapped by
 * UploadLinkFlow; the second sends the file body to a URL and reports the outcome as a Kotlin
 * Result.
 */
package fileupload2

import app.monitor.BaseUseCase
import app.attachments.FileUploadingRepo
import attachment.AttachmentRequestModel
import attachments.mapper.AttachmentResponseMapper
import kotlinx.coroutines.flow.first
import okhttp3.RequestBody
import retrofit2.HttpException

/**
 * Holds the attachments API and the mapper that UploadLinkFlow applies to each result.
 */
class UploadAttachmentUseCase(
    val fileUploadingRepository: FileUploadingRepo,
    val mapper: AttachmentResponseMapper
) : BaseUseCase() {
    /** Asks for an upload link for the file. */
    operator fun invoke(request: AttachmentRequestModel) =
        UploadLinkFlow(fileUploadingRepository.getFileUploadLink(request), this)

    /** Uploads the file body to the link; a non-2xx reply or a thrown call is a failure. */
    suspend operator fun invoke(url: String, body: RequestBody): Result<Unit> = runCatching {
        // first() takes only the first emission and cancels the rest; an empty flow throws
        // NoSuchElementException, which runCatching turns into a failure.
        val response = fileUploadingRepository.uploadFile(url, body).first()
        // HttpException keeps the response, so the failure carries the HTTP code.
        if (!response.isSuccessful) throw HttpException(response)
    }
}
