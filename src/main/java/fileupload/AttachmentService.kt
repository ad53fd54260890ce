/*
 * Retrofit interface for attachments. uploadAttachments posts a request model to the relative
 * attachments path, while putAttachment sends a raw body by PUT to a full URL supplied by the
 * caller.
 */
package fileupload

import attachment.AttachmentRequestModel
import com.dorvano.gtleavemanagement.fileuploading.data.model.AttachmentsResponseModel
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface AttachmentService {

    @POST("attachments")
    suspend fun uploadAttachments(@Body body: AttachmentRequestModel): Response<AttachmentsResponseModel>

    @PUT
    suspend fun putAttachment(@Url url: String, @Body body: RequestBody): Response<Unit>
}
