/*
 * Describes one day of timesheet history as Gson fills it: employee type, on-leave flag, approval
 * status, date, totals, scheduled and clocked time pairs, and breaks. Every field starts as null
 * and stays null when its key is absent, so callers must handle null for each value. The lists
 * hold HistoryTimeResponseModel and HistoryBreakResponseModel items, whose own equals methods make
 * the list comparisons here element by element. equals and hashCode walk all nine fields in the
 * same order.
 */
package timesheet.model

import app.language.RoleType

import com.google.gson.annotations.SerializedName

class TimesheetHistoryResponseModel {
    @SerializedName("employeeType")
    val employeeType: RoleType? = null

    /**
     * Stored privately as onLeave and read through isOnLeave, which returns the raw nullable
     * value; null means the key was missing, not false.
     */
    @SerializedName("isOnLeave")
    private val onLeave: Boolean? = null

    @SerializedName("timesheetStatus")
    val timesheetStatus: TimesheetStatus? = null

    @SerializedName("date")
    val date: String? = null

    /**
     * timesheetTotal and totalPaidMinutes are taken as given from the JSON; nothing here derives
     * either one from the time lists or from breaks.
     */
    @SerializedName("timesheetTotal")
    val timesheetTotal: Int? = null

    @SerializedName("totalPaidMinutes")
    val totalPaidMinutes: Int? = null

    /**
     * scheduleTimes and clockTimes share HistoryTimeResponseModel, so each entry is a start and
     * end string pair.
     */
    @SerializedName("scheduleTimes")
    val scheduleTimes: List<HistoryTimeResponseModel>? = null

    @SerializedName("clockTimes")
    val clockTimes: List<HistoryTimeResponseModel>? = null

    @SerializedName("breaks")
    val breaks: List<HistoryBreakResponseModel>? = null

    fun isOnLeave(): Boolean? {
        return onLeave
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimesheetHistoryResponseModel) return false
        if (employeeType != other.employeeType) return false
        if (onLeave != other.onLeave) return false
        if (timesheetStatus != other.timesheetStatus) return false
        if (date != other.date) return false
        if (timesheetTotal != other.timesheetTotal) return false
        if (totalPaidMinutes != other.totalPaidMinutes) return false
        if (scheduleTimes != other.scheduleTimes) return false
        if (clockTimes != other.clockTimes) return false
        if (breaks != other.breaks) return false
        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0 before the next multiply by 31. For example, with only date set,
        // the result is date.hashCode() times 31 to the fifth power, wrapping on Int overflow.
        var result = employeeType?.hashCode() ?: 0
        result = 31 * result + (onLeave?.hashCode() ?: 0)
        result = 31 * result + (timesheetStatus?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (timesheetTotal?.hashCode() ?: 0)
        result = 31 * result + (totalPaidMinutes?.hashCode() ?: 0)
        result = 31 * result + (scheduleTimes?.hashCode() ?: 0)
        result = 31 * result + (clockTimes?.hashCode() ?: 0)
        result = 31 * result + (breaks?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The first label reads type although the field is employeeType.
        return "TimesheetHistoryResponseModel(" +
                "type=$employeeType, " +
                "isOnLeave=$onLeave, " +
                "timesheetStatus=$timesheetStatus, " +
                "date=$date, " +
                "timesheetTotal=$timesheetTotal, " +
                "totalPaidMinutes=$totalPaidMinutes, " +
                "scheduleTimes=$scheduleTimes, " +
                "clockTimes=$clockTimes, " +
                "breaks=$breaks)"
    }
}
