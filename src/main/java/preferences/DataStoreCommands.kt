package preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow

/** Runs one edit command on the store. */
suspend fun DataStore<Preferences>.updateSuspend(command: suspend (MutablePreferences) -> Unit) = edit(command)

/** The store's stream of snapshots. */
fun DataStore<Preferences>.asFlowSuspend(): Flow<Preferences> = data
