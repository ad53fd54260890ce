/*
 * Wraps the notification list data under the JSON key "data", exposed as notificationsData and
 * null when the key is absent.
 */
package com.dorvano.gtnotifications.data.model

import androidx.annotation.Keep

import com.dorvano.gtcommon.base.BaseResponseModel

import com.google.gson.annotations.SerializedName

@Keep
data class NotificationListResponseModel(
    @SerializedName("data")
    val notificationsData: NotificationsData?
) : BaseResponseModel<NotificationListResponseModel>()
