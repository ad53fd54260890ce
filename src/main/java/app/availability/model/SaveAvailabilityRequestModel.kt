/*
 * Groups seven DayRequestModel values, one for each weekday from monday to sunday, into a single
 * Gson payload keyed by the lowercase day names; every day is required and non-null.
 */
package app.availability.model

import com.google.gson.annotations.SerializedName

/*
* This class represents all 7 days working hour
* */
data class SaveAvailabilityRequestModel constructor(
    @SerializedName("monday")
    val monday: DayRequestModel,
    @SerializedName("tuesday")
    val tuesday: DayRequestModel,
    @SerializedName("wednesday")
    val wednesday: DayRequestModel,
    @SerializedName("thursday")
    val thursday: DayRequestModel,
    @SerializedName("friday")
    val friday: DayRequestModel,
    @SerializedName("saturday")
    val saturday: DayRequestModel,
    @SerializedName("sunday")
    val sunday: DayRequestModel
) {
    /**
     * Each day is printed through DayRequestModel.toString under a three-letter label, so one line
     * shows the whole week.
     */
    override fun toString(): String {
        return "SaveAvailabilityRequestModel(mon=$monday, tue=$tuesday, wed=$wednesday, thu=$thursday, fri=$friday, sat=$saturday, sun=$sunday)"
    }
}
