package fileuploading.repo

import app.attachments.FileUploadingRepo
import attachment.AttachmentRequestModel
import com.dorvano.gtleavemanagement.fileuploading.data.model.AttachmentsResponseModel
import fileupload.AttachmentService
import common.apiFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import network.response.ApiCaller
import network.response.ApiResult
import okhttp3.RequestBody
import retrofit2.Response

internal class FileUploadingRepoImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val remoteDataSource: AttachmentService,
    private val apiCaller: ApiCaller,
): FileUploadingRepo {
    /**
     * Each collection repeats the upload on ioDispatcher.
     */
    override fun uploadFile(uploadUrl: String, body: RequestBody): Flow<Response<Unit>> {
        return flow {
            // Emits the raw Response without apiCaller, so HTTP failures arrive as an
            // unsuccessful Response, and thrown exceptions reach the collector.
            emit(remoteDataSource.putAttachment(uploadUrl, body))
        }.flowOn(ioDispatcher)
    }

    override fun getFileUploadLink(attachmentRequestModel: AttachmentRequestModel): Flow<ApiResult<AttachmentsResponseModel>> {
        // Unlike uploadFile, this reply is wrapped as an ApiResult by apiCaller.
        return apiFlow(apiCaller) { remoteDataSource.uploadAttachments(attachmentRequestModel) }
            .flowOn(ioDispatcher)
    }

}
