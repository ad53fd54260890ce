package com.dorvano.gthome.data.model

import com.dorvano.gtcommon.base.BaseResponseModel
import qh.b_2
import home.model.HomeDataResponseModel

/**
 * Home payload, tagged with the "data" key of the response.
 */
data class HomeResponseModel(
    @field:b_2("data") val data: HomeDataResponseModel
) : BaseResponseModel<HomeResponseModel>()
