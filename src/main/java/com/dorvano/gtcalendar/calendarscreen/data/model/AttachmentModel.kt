/*
 * Gson model for an attachment, holding only a nullable file key.
 */
package com.dorvano.gtcalendar.calendarscreen.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AttachmentModel(
    @SerializedName("fileKey")
    var fileKey: String? = null
)
