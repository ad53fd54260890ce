/*
 * Leave request states. Gson maps the JSON codes 100 to 400 onto the constants, and id holds the
 * same number.
 */
package com.dorvano.gtcommon.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class LeaveStatus(val id: Int) {
    @SerializedName("100")
    PENDING(100),

    @SerializedName("200")
    APPROVED(200),

    @SerializedName("300")
    REJECTED(300),

    @SerializedName("400")
    PENDING_FOR_DOCUMENTS(400)
}
