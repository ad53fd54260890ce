package com.dorvano.gtnotifications.data.model

import androidx.annotation.Keep

import qh.b_2

/**
 * Kept from shrinking; every field is nullable, so readers must check for null.
 */
@Keep
data class DeviceInfoResponseItem(
    @b_2("id")
    val id: String?,
    @b_2("personId")
    val personId: String?,
    @b_2("role")
    val role: Int?,
    @b_2("deviceId")
    val deviceId: String?,
    @b_2("deviceToken")
    val deviceToken: String?,
    @b_2("deviceType")
    val deviceType: String?
)
