package com.dorvano.gtleavemanagement.leavemanagement.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson fills each field from its serialized key, and a key missing from the JSON leaves that field
 * null.
 */
@Keep
data class AttachmentItem(
    @SerializedName("fileKey") val fileKey: String?,
    @SerializedName("type") val type: Int?,
    @SerializedName("timestamp") val timestamp: Long?,
)
