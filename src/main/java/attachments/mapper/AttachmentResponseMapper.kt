package attachments.mapper

import attachments.AttachmentUIModel
import com.dorvano.gtleavemanagement.fileuploading.data.model.AttachmentsResponseModel
import result.mapper.ResultMapper
import util.timestampOrZero

class AttachmentResponseMapper : ResultMapper<AttachmentsResponseModel, AttachmentUIModel>() {
    /**
     * A null model gives null. Any exception while building the UI model, for example from
     * timestampOrZero, also yields null instead of propagating.
     */
    override fun transform(model: AttachmentsResponseModel?): AttachmentUIModel? {
       return  try {
           model?.let { AttachmentUIModel  (model?.data?.url,model?.data?.fileName, timestampOrZero(model.data?.timestamp)) }
        }catch (e: Exception) {
            null
        }
     }

}
