/*
 * Maps a nullable domain assignee type to the UI worker type. PICKER and COURIER carry over, while
 * null and any other value fall to NONE through the else branch.
 */
package app.timesheet.mapper

import timesheet.domain.AssigneeType
import result.mapper.ResultMapper
import timesheet.ui.WorkerType

class AssigneeTypeMapper: ResultMapper<AssigneeType?, WorkerType>() {
    override fun transform(t: AssigneeType?): WorkerType {
        return toAssigneeType(t)
    }

    fun toAssigneeType(type: AssigneeType?): WorkerType {
        return when(type) {
            null -> WorkerType.NONE
            AssigneeType.PICKER -> WorkerType.PICKER
            AssigneeType.COURIER -> WorkerType.COURIER
            else -> WorkerType.NONE
        }
    }
}
