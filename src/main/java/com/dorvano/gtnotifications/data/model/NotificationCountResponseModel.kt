/*
 * Wraps a count item under the JSON key "data", passing itself as the type argument of
 * BaseResponseModel.
 */
package com.dorvano.gtnotifications.data.model

import androidx.annotation.Keep

import com.dorvano.gtcommon.base.BaseResponseModel

import com.google.gson.annotations.SerializedName

@Keep
data class NotificationCountResponseModel(
    @SerializedName("data")
    val notificationCountItem: NotificationCountItem?
) : BaseResponseModel<NotificationCountResponseModel>()
