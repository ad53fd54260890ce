/*
 * Maps the JSON values "100", "200" and "300" to approved, waiting and rejected timesheet states
 * for Gson.
 */
package timesheet.model

import com.google.gson.annotations.SerializedName

enum class TimesheetStatus {
    @SerializedName("100") APPROVED,
    @SerializedName("200") WAITING,
    @SerializedName("300") REJECTED
}
