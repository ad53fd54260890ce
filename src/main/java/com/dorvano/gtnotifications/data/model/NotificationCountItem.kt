package com.dorvano.gtnotifications.data.model

import androidx.annotation.Keep

import qh.b_2

/**
 * count is nullable, so callers must choose a value when it is absent.
 */
@Keep
data class NotificationCountItem(
    @b_2("count")
    val count: Int?
)
