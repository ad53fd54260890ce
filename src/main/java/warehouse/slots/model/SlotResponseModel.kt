/*
 * One time slot within a date, where the JSON keys startDatetime and endDatetime map onto
 * startTime and endTime.
 */
package warehouse.slots.model

import com.google.gson.annotations.SerializedName

data class SlotResponseModel(
    @SerializedName("startDatetime") val startTime: String?,
    @SerializedName("endDatetime") val endTime: String?,
    @SerializedName("status") val status: SlotStatus?,
)
