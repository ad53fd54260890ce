/*
 * Gson-mapped attachment entry; every field is nullable, so missing JSON keys leave it null, and
 * @Keep stops shrinking.
 */
package com.dorvano.gtleavemanagement.fileuploading.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AttachmentsDataModel(
    @SerializedName("url") val url : String?,
    @SerializedName("fileName") val fileName : String?,
    @SerializedName("timestamp") val timestamp : Long?
)
