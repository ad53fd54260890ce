/*
 * Holds one device record parsed by Gson from JSON, with every field nullable, so a missing key
 * leaves its property null.
 */
package com.dorvano.gtnotifications.data.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class DeviceInfoResponseItem(
    @SerializedName("id")
    val id: String?,
    @SerializedName("personId")
    val personId: String?,
    @SerializedName("role")
    val role: Int?,
    @SerializedName("deviceId")
    val deviceId: String?,
    @SerializedName("deviceToken")
    val deviceToken: String?,
    @SerializedName("deviceType")
    val deviceType: String?
)
