/*
 * Slot states, which Gson matches against the numeric string codes in the JSON.
 */
package warehouse.slots.model

import com.google.gson.annotations.SerializedName

enum class SlotStatus {
    /**
     * A code with no matching constant deserializes to null.
     */
    @SerializedName("100")
    FREE,

    @SerializedName("200")
    BOOKED_BY_USER,

    @SerializedName("300")
    BOOKED_BY_SM
}
