/*
 * Request body that names a warehouse and a start and end datetime to release, with the same keys
 * as the booking request.
 */
package warehouse.slots.model

import com.google.gson.annotations.SerializedName

data class DropSlotsRequestModel(
    @SerializedName("warehouseId") val warehouseId: String?,
    @SerializedName("startDatetime") val startDatetime: String?,
    @SerializedName("endDatetime") val endDatetime: String?
)
