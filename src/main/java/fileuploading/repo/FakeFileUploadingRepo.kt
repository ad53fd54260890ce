/*
 * Replaces the file-uploading repository with canned results that need no network: uploadFile
 * reports success at once, and getFileUploadLink loads a bundled sample and sends it through the
 * same apiFlow and apiCaller path that FileUploadingRepoImpl uses.
 */
package fileuploading.repo

import app.attachments.FileUploadingRepo
import attachment.AttachmentRequestModel
import com.dorvano.gtleavemanagement.fileuploading.data.model.AttachmentsResponseModel
import common.apiFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import network.response.ApiCaller
import network.response.ApiResult
import okhttp3.RequestBody
import retrofit2.Response
import app.locale.CommonUtils

/**
 * ioDispatcher and apiCaller serve only getFileUploadLink; uploadFile uses neither.
 */
internal class FakeFileUploadingRepo(
    private val ioDispatcher: CoroutineDispatcher,
    private val apiCaller: ApiCaller,
    private val sampleDataProvider: CommonUtils,
): FileUploadingRepo {
    override fun uploadFile(uploadUrl: String, body: RequestBody): Flow<Response<Unit>> {
        // Emits a single success with a Unit body and then completes, ignoring uploadUrl and body
        // and switching no dispatcher.
        return flowOf(Response.success(Unit))
    }

    override fun getFileUploadLink(attachmentRequestModel: AttachmentRequestModel)
    : Flow<ApiResult<AttachmentsResponseModel>> {
        // Loads the "attachment_response" sample on ioDispatcher and wraps it as a successful
        // response, so apiCaller maps it like the real call.
        return apiFlow(apiCaller, apiCall = {
            Response.success(
                sampleDataProvider.loadApiResponse(
                    AttachmentsResponseModel::class.java,
                    "attachment_response"
                )
            )
        }
        ).flowOn(ioDispatcher)
    }
}
