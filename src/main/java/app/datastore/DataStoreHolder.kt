package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope

class DataStoreHolder(
    val producer: (Context) -> List<DataMigration<Preferences>>,
    val scope: CoroutineScope
) {

    val dataStoreName = "hrPreferencesDataStore"
    val lock = Any()

    /**
     * Volatile, so a store assigned on one thread is visible to the next read on any other thread.
     */
    @Volatile
    var cachedStore: DataStore<Preferences>? = null
}
