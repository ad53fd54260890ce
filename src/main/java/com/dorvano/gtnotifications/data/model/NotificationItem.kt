/*
 * Holds one notification parsed by Gson; the JSON key "createdAt" maps to createdDate, while type
 * and target parse into their own classes, and each field stays null when its key is missing.
 */
package com.dorvano.gtnotifications.data.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class NotificationItem(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("notificationType")
    val notificationType: NotificationType?,
    @SerializedName("read")
    val read: Boolean?,
    @SerializedName("target")
    val target: NotificationTarget?,
    @SerializedName("taskId")
    val taskId: String?,
    @SerializedName("createdAt")
    val createdDate: String?
)
