/*
 * Response envelope whose "data" key holds a single attachment; it passes its own type to
 * BaseResponseModel's type parameter.
 */
package com.dorvano.gtleavemanagement.fileuploading.data.model

import androidx.annotation.Keep
import com.dorvano.gtcommon.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

@Keep
data class AttachmentsResponseModel(
    @SerializedName("data") val data : AttachmentsDataModel?
) : BaseResponseModel<AttachmentsResponseModel>()
