package com.dorvano.gtCommonAndroid.ui.model

import androidx.annotation.Keep
import com.dorvano.gtCommonAndroid.data.model.AttachmentUploadType

/**
 * Defaults to an empty string when omitted, but null is still accepted.
 */
@Keep
data class DocumentReferenceUIModel(

    val referenceKey: String? = ""
) {
    /** Every reference in this list is a document reference id. */
    fun getTypeText(): String = AttachmentUploadType.DOCUMENT_REFERENCE.title
}
