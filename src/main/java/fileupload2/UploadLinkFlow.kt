/*
 * Turns a flow of untyped API results into a flow of attachment UI results. Collecting it collects
 * the upstream flow through a private collector, which maps each value with the use case's mapper
 * and passes it on.
 */
package fileupload2

import attachments.AttachmentUIModel
import com.dorvano.gtleavemanagement.fileuploading.data.model.AttachmentsResponseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.response.ApiResult

// Maps every upstream result to its UI model before passing it on.
class UploadLinkFlow(
    private val upstream: Flow<ApiResult<*>>,
    private val useCase: UploadAttachmentUseCase,
) : Flow<ApiResult<AttachmentUIModel>> {
    override suspend fun collect(collector: FlowCollector<ApiResult<AttachmentUIModel>>) {
        // Each collect call starts a new collection of upstream. Values pass through one at a
        // time, in order, with no buffering.
        upstream.collect(UploadLinkFlowCollector(collector, useCase))
    }

    private class UploadLinkFlowCollector(
        private val collector: FlowCollector<ApiResult<AttachmentUIModel>>,
        private val useCase: UploadAttachmentUseCase,
    ) : FlowCollector<ApiResult<*>> {
        override suspend fun emit(value: ApiResult<*>) {
            collector.emit(useCase.mapper.mapResult(value as ApiResult<AttachmentsResponseModel?>) as ApiResult<AttachmentUIModel>)
        }
    }
}
