/*
 * A week of DayResponseModel entries, one per day, keyed by full lowercase JSON names from monday
 * to sunday. Without defaults, Gson can leave a day missing from the payload null here.
 */
package com.dorvano.gtavailability.availability.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetAvailabilityDataResponseModel(
    @SerializedName(value = "monday") val mon: DayResponseModel,
    @SerializedName(value = "tuesday") val tue: DayResponseModel,
    @SerializedName(value = "wednesday") val wed: DayResponseModel,
    @SerializedName(value = "thursday") val thu: DayResponseModel,
    @SerializedName(value = "friday") val fri: DayResponseModel,
    @SerializedName(value = "saturday") val sat: DayResponseModel,
    @SerializedName(value = "sunday") val sun: DayResponseModel
)
