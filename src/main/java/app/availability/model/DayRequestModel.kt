/*
 * Holds one day's working-hours settings, which Gson writes under the isActive, isFlexible,
 * startTime, endTime and duration keys; unset fields default to inactive, non-flexible and null.
 */
package app.availability.model

import com.google.gson.annotations.SerializedName

/*
* Day working hours request model
* */
data class DayRequestModel constructor(
    @SerializedName("isActive")
    val active: Boolean = false,
    @SerializedName("isFlexible")
    val flexible: Boolean? = false,
    @SerializedName("startTime")
    val startTime: String? = null,
    @SerializedName("endTime")
    val endTime: String? = null,
    @SerializedName("duration")
    val duration: Long? = null
) {
    /**
     * Log text uses its own labels, such as workingHrs for duration, not the JSON keys.
     */
    override fun toString(): String {
        return "DayRequestModel(isAvailabilityGiven=$active, isFlexHrGiven=$flexible, startTime=$startTime, endTime=$endTime, workingHrs=$duration)"
    }
}
