/*
 * Holds the count read from the JSON key "count", null when absent.
 */
package com.dorvano.gtnotifications.data.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class NotificationCountItem(
    @SerializedName("count")
    val count: Int?
)
