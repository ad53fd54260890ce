/*
 * Request body that names a warehouse and a start and end datetime to book, with each field sent
 * under its annotated JSON key.
 */
package warehouse.slots.model

import com.google.gson.annotations.SerializedName

data class BookSlotsRequestModel(
    @SerializedName("warehouseId") val warehouseId: String?,
    @SerializedName("startDatetime") val startDatetime: String?,
    @SerializedName("endDatetime") val endDatetime: String?
)
