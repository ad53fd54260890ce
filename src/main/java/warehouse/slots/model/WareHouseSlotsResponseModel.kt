/*
 * One date in a slot listing, with its slots read from the JSON key timeOptions.
 */
package warehouse.slots.model

import com.google.gson.annotations.SerializedName

data class WareHouseSlotsResponseModel(
    @SerializedName("date") val date: String?,
    @SerializedName("timeOptions") val slots: List<SlotResponseModel>?
)
