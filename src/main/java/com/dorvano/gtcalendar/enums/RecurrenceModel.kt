/*
 * Holds a recurrence rule with from and until strings. The frequency defaults to 2000 unless it is
 * set.
 */
package com.dorvano.gtcalendar.enums

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RecurrenceModel(
    @field:SerializedName("frequency")
    var frequency: Int? = 2000,

    @field:SerializedName("from")
    var from: String?=null,

    @field:SerializedName("until")
    var until: String?=null
)
