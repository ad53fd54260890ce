/*
 * Names the person a notification targets, plus an integer type, both nullable.
 */
package com.dorvano.gtnotifications.data.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class NotificationTarget(
    @SerializedName("personId")
    val personId: String?,
    @SerializedName("type")
    val type: Int?
)
