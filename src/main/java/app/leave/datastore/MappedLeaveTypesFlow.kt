/*
 * Flow that maps stored LeaveTypes into lists of models by wrapping the downstream collector;
 * nothing is read from upstream until collect is called.
 */
package app.leave.datastore

import com.dorvano.gtCommonAndroid.data.model.LeaveTypeModel
import com.dorvano.gtcommon.datastore.LeaveTypes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedLeaveTypesFlow(
    private val upstream: Flow<LeaveTypes>,
    private val store: LeaveTypesLocalDataStore
) : Flow<List<LeaveTypeModel>> {
    override suspend fun collect(collector: FlowCollector<List<LeaveTypeModel>>) {
        upstream.collect(MappedLeaveTypesCollector(collector, store))
    }
}
