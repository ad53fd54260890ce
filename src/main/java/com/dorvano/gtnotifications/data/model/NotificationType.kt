/*
 * Maps notification codes to an enum. The type field holds the number, while Gson matches the JSON
 * value through each SerializedName string, so the two must agree for each entry.
 */
package com.dorvano.gtnotifications.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The kind of a notification, sent as its numeric code: a leave approved or declined, an
 * availability change, a new shift plan.
 */
@Keep
enum class NotificationType(val type: Int) {
    @SerializedName("100")
    APPROVED(100),

    @SerializedName("200")
    DECLINED(200),

    @SerializedName("300")
    AVAILABILITY(300),

    @SerializedName("400")
    NEW_PLAN(400)
}
