package com.dorvano.gtnotifications.data.model

import androidx.annotation.Keep

import qh.b_2

/**
 * Property createdDate pairs with "createdAt" and stays a raw String, never parsed here.
 */
@Keep
data class NotificationItem(
    @b_2("id")
    val id: String?,
    @b_2("title")
    val title: String?,
    @b_2("message")
    val message: String?,
    @b_2("notificationType")
    val notificationType: NotificationType?,
    @b_2("read")
    val read: Boolean?,
    @b_2("target")
    val target: NotificationTarget?,
    @b_2("taskId")
    val taskId: String?,
    @b_2("createdAt")
    val createdDate: String?
)
