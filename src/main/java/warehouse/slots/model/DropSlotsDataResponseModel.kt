/*
 * Holds the parsed reply to a drop call, with only a nullable success flag.
 */
package warehouse.slots.model

import com.google.gson.annotations.SerializedName

data class DropSlotsDataResponseModel(
    @SerializedName("success") val success: Boolean?
)
