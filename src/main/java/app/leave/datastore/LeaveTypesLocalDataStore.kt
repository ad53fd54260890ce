/*
 * Wraps a DataStore of LeaveTypes. Reads come out through MappedLeaveTypesFlow as lists of models,
 * while saves and wipes go through updateData with WriteLeaveTypesLambda or ClearLeaveTypesLambda
 * as the transform.
 */
package app.leave.datastore

import androidx.datastore.core.DataStore
import com.dorvano.gtCommonAndroid.data.model.LeaveTypeModel
import com.dorvano.gtCommonAndroid.data.model.LeaveTypeResponseModel
import com.dorvano.gtcommon.datastore.LeaveTypes
import kotlinx.coroutines.flow.Flow

class LeaveTypesLocalDataStore(val leaveTypesStore: DataStore<LeaveTypes>) {

    fun getLeaveTypes(): Flow<List<LeaveTypeModel>> = MappedLeaveTypesFlow(leaveTypesStore.data, this)

    suspend fun saveLeaveTypes(response: LeaveTypeResponseModel) {
        // Each save replaces the whole stored list rather than merging into it.
        leaveTypesStore.updateData(WriteLeaveTypesLambda(response, this)::invoke)
    }

    suspend fun nukeLeaveTypes() {
        leaveTypesStore.updateData { ClearLeaveTypesLambda().invoke(it) }
    }
}
