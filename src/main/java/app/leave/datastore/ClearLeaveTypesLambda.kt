/*
 * Replaces a stored LeaveTypes snapshot with an empty one, dropping every field and list entry.
 */
package app.leave.datastore

import com.dorvano.gtcommon.datastore.LeaveTypes

class ClearLeaveTypesLambda {
    suspend fun invoke(leaveTypes: LeaveTypes): LeaveTypes {
        return leaveTypes.toBuilder().apply {
            clearLeaveTypes()
            clear()
        }.build()
    }
}
