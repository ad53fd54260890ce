/*
 * Pairs a file key with a content type; Gson writes them as key and contentType.
 */
package attachment

import com.google.gson.annotations.SerializedName

data class AttachmentRequestModel(
    @SerializedName("key")
    val fileKey: String,
    @SerializedName("contentType")
    val contentType: String
)
