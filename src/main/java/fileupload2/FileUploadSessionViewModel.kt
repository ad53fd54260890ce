package fileupload2

import app.monitor.BaseUseCase
import app.attachments.AttachmentsApi

/**
 * Like FileUploadViewModel, but carries only the API and no response mapper.
 */
class FileUploadSessionViewModel(
    val fileUploadingRepository: AttachmentsApi
) : BaseUseCase()
