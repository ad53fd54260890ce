/*
 * Handles a failure in a Preferences flow: an IOException is printed and replaced by an empty
 * Preferences, so later reads find no stored flags, while any other throwable is rethrown.
 */
package app.config.datasource

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

class LeaveFeatureRecovery(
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
