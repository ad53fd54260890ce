/*
 * Holds the attachment rules inside leave conditions, parsed by Gson; minDay defaults to 0 only
 * for direct Kotlin construction.
 */
package com.dorvano.gtCommonAndroid.data.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AttachmentConditions(
    @SerializedName("type")
    val attachmentUploadType: AttachmentUploadType?,
    @SerializedName("minDay")
    val attachmentsRequiredMinDay: Int? = 0,
    @SerializedName("isRequired")
    val isRequired: Boolean?
)
