/*
 * Describes one break inside a timesheet history entry as Gson fills it from JSON. Every field
 * defaults to null and stays null when its key is missing. equals and hashCode cover duration,
 * type and reasonId, so two breaks are equal only when all three agree, nulls included.
 */
package timesheet.model

import com.google.gson.annotations.SerializedName

class HistoryBreakResponseModel {
    @SerializedName("duration")
    val duration: Int? = null

    @SerializedName("type")
    val type: PaymentType? = null

    /**
     * reasonId has no public getter, so only equals, hashCode and toString read it.
     */
    @SerializedName("reasonId")
    private val reasonId: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HistoryBreakResponseModel) return false

        if (duration != other.duration) return false
        if (type != other.type) return false
        if (reasonId != other.reasonId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = duration?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (reasonId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HistoryBreakResponseModel(" +
                "duration=$duration, " +
                "type=$type, " +
                "reasonId=${reasonId})"
    }
}
