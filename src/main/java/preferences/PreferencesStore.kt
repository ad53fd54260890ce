package preferences

import android.content.Context
import datastore.DataStoreProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object PreferencesStore {

    /**
     * SupervisorJob keeps one failed child from cancelling the whole store scope.
     */
    val Context.userPreferencesStore by DataStoreProperty(
        produceMigrations = { emptyList() },
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    )

}
