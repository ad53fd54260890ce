/*
 * On an IOException, prints the stack trace and emits empty Preferences upstream so every key
 * reads as unset; any other throwable propagates unchanged to the caller.
 */
package app.config.datasource

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

class ShiftPrefFeatureRecovery(
    private val upstream: FlowCollector<Preferences>,
    private val cause: Throwable
) {

    suspend fun recover() {
        if (cause is IOException) {
            cause.printStackTrace()
            upstream.emit(emptyPreferences())
        } else {
            throw cause
        }
    }

}
