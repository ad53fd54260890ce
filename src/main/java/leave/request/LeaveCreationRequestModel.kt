/*
 * Carries the fields of a leave request body, which Gson writes under the name in each
 * SerializedName annotation. Every field is private and immutable, so the object is built once
 * through the constructor and afterwards only read by serialization, equals, hashCode and
 * toString. Equality and hashing cover all ten fields. The attachment list is compared element by
 * element through FileKeyRequestModel's own equals, so two requests differ if any attachment
 * timestamp differs.
 */
package leave.request

import com.google.gson.annotations.SerializedName

/**
 * startDatetime, endDatetime, leaveId, personId, courierId and status accept null, while note and
 * attachments never do.
 */
class LeaveCreationRequestModel(
    @field:SerializedName("startDatetime") private val startDatetime: String?,
    @field:SerializedName("endDatetime") private val endDatetime: String?,
    @field:SerializedName("type") private val type: Int,
    @field:SerializedName("note") private val note: String,
    @field:SerializedName("attachments") private val attachments: List<FileKeyRequestModel>,
    @field:SerializedName("id") private val leaveId: String?,
    @field:SerializedName("personId") private val personId: String?,
    @field:SerializedName("courierId") private val courierId: String?,
    @field:SerializedName("status") private val status: Int?,
    @field:SerializedName("allDay") private val allDay: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaveCreationRequestModel) return false
        if (startDatetime != other.startDatetime) return false
        if (endDatetime != other.endDatetime) return false
        if (type != other.type) return false
        if (note != other.note) return false
        if (attachments != other.attachments) return false
        if (leaveId != other.leaveId) return false
        if (personId != other.personId) return false
        if (courierId != other.courierId) return false
        if (status != other.status) return false
        // Reached only after the other nine fields have matched, so allDay alone decides the
        // result here.
        return if (allDay != other.allDay) false else true
    }

    override fun hashCode(): Int {
        // Each nullable field adds 0 when null, which keeps the hash in step with equals, where
        // two nulls compare equal.
        var result = startDatetime?.hashCode() ?: 0
        result = 31 * result + (endDatetime?.hashCode() ?: 0)
        result = 31 * result + type
        result = 31 * result + note.hashCode()
        result = 31 * result + attachments.hashCode()
        result = 31 * result + (leaveId?.hashCode() ?: 0)
        result = 31 * result + (personId?.hashCode() ?: 0)
        result = 31 * result + (courierId?.hashCode()?:0)
        result = 31 * result + (status?.hashCode() ?: 0)
        // allDay adds 1 for true and 0 for false to the running result after it is multiplied by
        // 31.
        result = 31 * result + (if (allDay) 1 else 0)
        return result
    }

    /**
     * The labels leaveType, leaveNote and allDayLeave differ from the JSON keys, so this text does
     * not show the wire format.
     */
    override fun toString(): String {
        return "LeaveCreationRequestModel(" +
                "startDateTime=$startDatetime, " +
                "endDatetime=$endDatetime, " +
                "leaveType=$type, " +
                "leaveNote=$note, " +
                "attachments=$attachments, " +
                "id=$leaveId, " +
                "personId=$personId, "+
                "courierId=$courierId, "+
                "status=$status, " +
                "allDayLeave=$allDay)"
    }
}
