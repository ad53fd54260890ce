/*
 * Wraps the timesheet history entries that Gson reads from the timesheets key; the setter is
 * private, so outside code can only read the list. Equality and hashing follow the list, and a
 * null list hashes to 0.
 */
package timesheet.model

import com.google.gson.annotations.SerializedName

class TimesheetDataResponseModel {
    @SerializedName("timesheets")
    var timesheets: List<TimesheetHistoryResponseModel>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimesheetDataResponseModel) return false

        if (timesheets != other.timesheets) return false
        return true
    }

    override fun hashCode(): Int {
        return timesheets?.hashCode() ?: 0
    }

    override fun toString(): String {
        // The label reads history although the JSON key is timesheets.
        return "TimesheetDataResponseModel(" +
                "history=$timesheets)"
    }
}
