package storage

import android.content.Context
import app.datastore.DataStoreHolder
import app.datastore.NoMigrations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * SupervisorJob keeps one failed child coroutine from cancelling the store's whole scope.
 */
object AppDataStore {

    // The data store lives on its own IO scope, independent of any caller.
    // The holder is also read from Java (AppComponent.provideDataStore).
    @JvmField
    val dataStore = DataStoreHolder(
        NoMigrations,
        CoroutineScope(Dispatchers.IO + SupervisorJob()),
    )

    val Context.dataStore by AppDataStore.dataStore
}
