/*
 * Maps the response role type onto the domain assignee type, each known role to its namesake.
 */
package app.mapping

import app.language.RoleType
import result.mapper.ResultMapper
import timesheet.domain.AssigneeType

class CourierRoleMapper : ResultMapper<RoleType, AssigneeType>() {
    override fun transform(value: RoleType?): AssigneeType = when (value) {
        RoleType.COURIER -> AssigneeType.COURIER
        RoleType.PICKER -> AssigneeType.PICKER
        // Null becomes NONE.
        null -> AssigneeType.NONE
    }
}
