package com.dorvano.gtnotifications.data.model

import androidx.annotation.Keep

import qh.b_2

/**
 * type stays a raw nullable Int; this class maps it to nothing.
 */
@Keep
data class NotificationTarget(
    @b_2("personId")
    val personId: String?,
    @b_2("type")
    val type: Int?
)
