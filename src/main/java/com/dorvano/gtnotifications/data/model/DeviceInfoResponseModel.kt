package com.dorvano.gtnotifications.data.model

import androidx.annotation.Keep

import com.dorvano.gtcommon.base.BaseResponseModel

import qh.b_2

/**
 * deviceInfo is private, so code outside this class cannot read it.
 */
@Keep
data class DeviceInfoResponseModel(
    @b_2("data")
    private val deviceInfo: DeviceInfoResponseItem?
) : BaseResponseModel<DeviceInfoResponseModel>()
