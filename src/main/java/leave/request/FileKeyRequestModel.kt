package leave.request

import com.dorvano.gtCommonAndroid.data.model.AttachmentUploadType
import com.google.gson.annotations.SerializedName

class FileKeyRequestModel(
    @field:SerializedName("fileKey") private val fileKey: String,
    @field:SerializedName("type") private val type: Int
) {
    @SerializedName("timestamp")
    private var timestamp: Long = 0

    /**
     * This constructor takes type first and fileKey last, the reverse of the primary one, and also
     * sets timestamp.
     */
    constructor(type: Int, timestamp: Long, fileKey: String) : this(fileKey, type) {
        this.timestamp = timestamp
    }

    fun setTimestamp(aTimestamp: Long) {
        timestamp = aTimestamp
    }

    /** True for the key of the document reference [referenceKey]. */
    fun isDocumentReference(referenceKey: String?) = type == AttachmentUploadType.DOCUMENT_REFERENCE.type && fileKey == referenceKey

    /**
     * equals and hashCode both cover fileKey, type and timestamp. Keep them in step so that equal
     * models always hash alike.
     */
    override fun equals(pOther: Any?): Boolean {
        if (this === pOther) return true
        if (pOther !is FileKeyRequestModel) return false
        if (fileKey != pOther.fileKey) return false
        return if (type != pOther.type) false else timestamp == pOther.timestamp
    }

    override fun hashCode(): Int {
        var result = fileKey.hashCode()
        result = 31 * result + type
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        // The label uploadType does not match the property name type.
        return "FileKeyRequestModel(fileKey=$fileKey, uploadType=$type, timestamp=$timestamp)"
    }
}
