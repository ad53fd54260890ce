package com.dorvano.gtnotifications.data.model

import androidx.annotation.Keep

import com.dorvano.gtcommon.base.BaseResponseModel

import qh.b_2

@Keep
data class NotificationCountResponseModel(
    @b_2("data")
    val notificationCountItem: NotificationCountItem?
) : BaseResponseModel<NotificationCountResponseModel>()
