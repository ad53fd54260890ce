/*
 * Top-level slot listing for one warehouse: the dateOptions array becomes warehouseSlots, and each
 * entry holds one date with its time slots.
 */
package warehouse.slots.model

import com.google.gson.annotations.SerializedName

data class SlotsDataResponseModel(
    @SerializedName("warehouseId") val warehouseId: String?,
    @SerializedName("dateOptions") val warehouseSlots: List<WareHouseSlotsResponseModel>?,
) {
    /**
     * Replaces the generated toString and labels the id wareHouseId.
     */
    override fun toString(): String {
        return "SlotsDataResponseModel(wareHouseId=$warehouseId," +
                " warehouseSlots=$warehouseSlots)"
    }
}
