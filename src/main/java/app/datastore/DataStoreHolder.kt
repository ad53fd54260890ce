/*
 * Acts as a property delegate that lazily builds one preferences DataStore with the supplied
 * migrations and scope, then hands that same instance to every Context reading the property.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

class DataStoreHolder(
    @JvmField
    val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    @JvmField
    val scope: CoroutineScope
) {

    val dataStoreName = "hrPreferencesDataStore"
    @JvmField
    val lock = Any()

    /**
     * Volatile so the unlocked first check sees a store written inside the lock.
     */
    @Volatile
    @JvmField
    var cachedStore: DataStore<Preferences>? = null

    /**
     * Builds the store on the first read only, on the application context; later reads return it.
     */
    operator fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> =
        cachedStore ?: synchronized(lock) {
            // Checked again under the lock so two threads racing past the first check build only
            // one store.
            cachedStore ?: thisRef.applicationContext.let { context ->
                PreferenceDataStoreFactory.create(
                    migrations = produceMigrations(context),
                    scope = scope,
                    produceFile = DataStoreProvider(context, this)
                )
            }.also { cachedStore = it }
        }
}
