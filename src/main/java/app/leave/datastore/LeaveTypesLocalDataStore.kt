package app.leave.datastore

import androidx.datastore.core.DataStore
import com.dorvano.gtcommon.datastore.LeaveTypes

/**
 * Wraps the single DataStore that holds the persisted LeaveTypes message.
 */
class LeaveTypesLocalDataStore(val leaveTypesStore: DataStore<LeaveTypes>)
