/*
 * Holds an attachment's optional URL and file name with a timestamp.
 */
package attachments

data class AttachmentUIModel(
    val url: String?,
    val fileName: String?,
    val timestamp: Long
){
    override fun toString(): String {
        return "AttachmentsUIModel(url=$url, fileName=$fileName, timestamp=$timestamp)"
    }
}
