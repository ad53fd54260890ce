package fileupload2

import app.monitor.BaseUseCase
import app.attachments.AttachmentsApi
import attachments.mapper.AttachmentResponseMapper

/**
 * Holds the attachments API and the mapper that UploadLinkFlow applies to each result.
 */
class FileUploadViewModel(
    val fileUploadingRepository: AttachmentsApi,
    val uploadUseCase: AttachmentResponseMapper
) : BaseUseCase()
