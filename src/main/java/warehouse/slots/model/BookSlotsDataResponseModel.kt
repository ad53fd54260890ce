/*
 * Holds the parsed reply to a booking call, with only a nullable success flag.
 */
package warehouse.slots.model

import com.google.gson.annotations.SerializedName

data class BookSlotsDataResponseModel(
    @SerializedName("success") val success: Boolean?
)
