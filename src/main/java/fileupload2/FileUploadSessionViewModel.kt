package fileupload2

import app.monitor.BaseUseCase
import app.attachments.FileUploadingRepo

/**
 * Like UploadAttachmentUseCase, but carries only the API and no response mapper.
 */
class FileUploadSessionViewModel(
    val fileUploadingRepository: FileUploadingRepo
) : BaseUseCase()
