/*
 * One day's availability as Gson parses it from JSON keys such as isActive and duration; fields
 * the payload omits keep their defaults of false or null.
 */
package com.dorvano.gtavailability.availability.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DayResponseModel(

    @SerializedName(value = "isActive") val isAvailabilityGiven: Boolean = false,
    @SerializedName(value = "isFlexible") val isFlexHrGiven: Boolean = false,
    @SerializedName(value = "startTime") val startTime: String? = null,
    @SerializedName(value = "endTime") val endTime: String? = null,
    @SerializedName(value = "duration") val workingHrs: Long? = null
)
