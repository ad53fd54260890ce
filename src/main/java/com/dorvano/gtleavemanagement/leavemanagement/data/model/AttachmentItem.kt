package com.dorvano.gtleavemanagement.leavemanagement.data.model

import androidx.annotation.Keep
import qh.b_2

/**
 * Keep stops code shrinking from renaming or removing these fields, and every field may be null.
 */
@Keep
data class AttachmentItem(
    @b_2("fileKey") val fileKey: String?,
    @b_2("type") val type: Int?,
    @b_2("timestamp") val timestamp: Long?,
)
