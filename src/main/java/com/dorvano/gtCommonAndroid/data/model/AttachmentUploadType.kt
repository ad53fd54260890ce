/*
 * Maps the JSON attachment type codes 0, 100 and 200 to constants that carry the same code and a
 * display title.
 */
package com.dorvano.gtCommonAndroid.data.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
enum class AttachmentUploadType(val type: Int, val title: String) {
    @SerializedName("0")
    NONE(0, "None"),
    @SerializedName("100")
    FILE(100, "File"),
    @SerializedName("200")
    DOCUMENT_REFERENCE(200, "Document Reference Id"),
}
