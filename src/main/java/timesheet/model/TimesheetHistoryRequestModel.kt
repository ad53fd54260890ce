/*
 * Carries the date range sent with a timesheet history request as minDate and maxDate strings, in
 * whatever format the caller passes. Both are non-null and fixed at construction, and equals and
 * hashCode compare both of them.
 */
package timesheet.model

import com.google.gson.annotations.SerializedName

class TimesheetHistoryRequestModel(
    @field:SerializedName("minDate") private val minDate: String,
    @field:SerializedName("maxDate") private val maxDate: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimesheetHistoryRequestModel) return false
        if (minDate != other.minDate) return false
        // minDate has already matched here, so the result depends only on maxDate.
        return if (maxDate != other.maxDate) false else true
    }

    override fun hashCode(): Int {
        var result = minDate.hashCode()
        result = 31 * result + maxDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "TimesheetHistoryRequestModel(" +
                "minDate=$minDate, " +
                "maxDate=$maxDate)"
    }
}
