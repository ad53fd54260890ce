/*
 * Recovers from a Preferences read failure: an IOException is printed and an empty Preferences is
 * emitted in its place, leaving all flags unset; other throwables are rethrown.
 */
package app.config.datasource

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

class SlotFeatureRecovery(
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
