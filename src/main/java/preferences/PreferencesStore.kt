/*
 * Adds a Context extension that gives a DataStore kept in leave_types.pb through
 * LeaveTypesSerializer, with no migrations and its work on an IO-dispatched SupervisorJob scope.
 */
package preferences

import android.content.Context
import androidx.datastore.dataStore
import com.dorvano.gtcommon.datastore.LeaveTypesSerializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object PreferencesStore {

    val Context.userPreferencesStore by dataStore(
        fileName = "leave_types.pb",
        serializer = LeaveTypesSerializer,
        produceMigrations = { emptyList() },
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    )

}
