/*
 * Pairs a count with the notification list; count is read from its own JSON key, not derived from
 * the list size.
 */
package com.dorvano.gtnotifications.data.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class NotificationsData(
    @SerializedName("count")
    val count: Int?,
    @SerializedName("notifications")
    val notifications: List<NotificationItem>?
)
