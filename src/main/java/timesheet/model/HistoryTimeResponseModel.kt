/*
 * Holds one start and end pair from a timesheet history entry as raw strings, each left null when
 * absent from the JSON. Equality and hashing use both fields, and a null adds 0 to the hash.
 */
package timesheet.model

import com.google.gson.annotations.SerializedName

class HistoryTimeResponseModel {
    @SerializedName("start")
    val start: String? = null

    @SerializedName("end")
    val end: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HistoryTimeResponseModel) return false

        if (start != other.start) return false
        if (end != other.end) return false
        return true
    }

    override fun hashCode(): Int {
        var result = start?.hashCode() ?: 0
        result = 31 * result + (end?.hashCode() ?: 0)
        return result
    }

    /**
     * The labels read startTime and endTime, unlike the JSON keys start and end.
     */
    override fun toString(): String {
        return "HistoryTimeResponseModel(" +
                "startTime=$start, " +
                "endTime=$end)"
    }
}
