/*
 * Wraps one device record under the JSON key "data"; because the property is private, only code
 * inside this class can read it.
 */
package com.dorvano.gtnotifications.data.model

import androidx.annotation.Keep

import com.dorvano.gtcommon.base.BaseResponseModel

import com.google.gson.annotations.SerializedName

@Keep
data class DeviceInfoResponseModel(
    @SerializedName("data")
    private val deviceInfo: DeviceInfoResponseItem?
) : BaseResponseModel<DeviceInfoResponseModel>()
