/*
 * Warehouse description parsed by Gson: identity, location fields and a count of available slots,
 * all nullable when absent.
 */
package warehouse.slots.model

import com.google.gson.annotations.SerializedName

data class Warehouse(
    @SerializedName("city") val city: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("region") val region: String?,
    @SerializedName("availableSlotCount") val availableSlotCount: Int?
) {
    /**
     * Replaces the generated toString, which prints the count under the label availableSlotsCount
     * rather than the property name.
     */
    override fun toString(): String {
        return "Warehouse(city=$city, country=$country, id=$id, name=$name," +
                " region=$region, availableSlotsCount=$availableSlotCount)"
    }
}
