/*
 * Wraps the home payload, which Gson reads from the JSON key data, in the base response type.
 */
package com.dorvano.gthome.data.model

import com.dorvano.gtcommon.base.BaseResponseModel
import com.google.gson.annotations.SerializedName
import home.model.HomeDataResponseModel

data class HomeResponseModel(
    @field:SerializedName("data") val data: HomeDataResponseModel
) : BaseResponseModel<HomeResponseModel>()
