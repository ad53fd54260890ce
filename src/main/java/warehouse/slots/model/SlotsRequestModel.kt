/*
 * Request body asking for the slots of one warehouse, where the id is declared non-null.
 */
package warehouse.slots.model

import com.google.gson.annotations.SerializedName

data class SlotsRequestModel(
    @SerializedName("warehouseId") val warehouseId: String,
)
