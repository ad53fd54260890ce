package com.dorvano.gtnotifications.data.model

import androidx.annotation.Keep

import qh.b_2

/**
 * Nothing here keeps count equal to the size of notifications.
 */
@Keep
data class NotificationsData(
    @b_2("count")
    val count: Int?,
    @b_2("notifications")
    val notifications: List<NotificationItem>?
)
