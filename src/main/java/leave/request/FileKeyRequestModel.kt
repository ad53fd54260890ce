/*
 * Holds one attachment entry for a request body, which Gson writes under the keys fileKey, type
 * and timestamp. The timestamp starts at 0 and changes only through the secondary constructor or
 * setTimestamp. Because hashCode includes the timestamp, changing it after the object sits in a
 * hash-based set changes where it belongs.
 */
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
     * Takes its arguments in a different order from the primary constructor, then overwrites the
     * default timestamp of 0.
     */
    constructor(type: Int, timestamp: Long, fileKey: String) : this(fileKey, type) {
        this.timestamp = timestamp
    }

    fun setTimestamp(timestamp: Long) {
        this.timestamp = timestamp
    }

    /** True for the key of the document reference [referenceKey]. */
    fun isDocumentReference(referenceKey: String?) = type == AttachmentUploadType.DOCUMENT_REFERENCE.type && fileKey == referenceKey

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileKeyRequestModel) return false
        if (fileKey != other.fileKey) return false
        // Two entries match only when fileKey, type and timestamp all match, so the same file with
        // another timestamp counts as a different entry.
        return if (type != other.type) false else timestamp == other.timestamp
    }

    override fun hashCode(): Int {
        var result = fileKey.hashCode()
        result = 31 * result + type
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "FileKeyRequestModel(fileKey=$fileKey, uploadType=$type, timestamp=$timestamp)"
    }
}
