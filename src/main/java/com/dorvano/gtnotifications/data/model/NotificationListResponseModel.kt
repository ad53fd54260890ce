package com.dorvano.gtnotifications.data.model

import androidx.annotation.Keep

import com.dorvano.gtcommon.base.BaseResponseModel

import qh.b_2

/**
 * notificationsData may be null, so callers check it before reading the list.
 */
@Keep
data class NotificationListResponseModel(
    @b_2("data")
    val notificationsData: NotificationsData?
) : BaseResponseModel<NotificationListResponseModel>()
