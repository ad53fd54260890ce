/*
 * Top-level init response that holds the data payload plus the error result inherited from
 * BaseResponseModel.
 */
package com.dorvano.gtcommon.data.model

import androidx.annotation.Keep
import com.dorvano.gtcommon.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

@Keep
data class InitResponseModel(
    @SerializedName("data")
    val data: InitResponseDataModel?
) : BaseResponseModel<InitResponseModel>()
