package app.config.datasource

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

class SlotFeatureRecovery : suspend (FlowCollector<Preferences>, Throwable) -> Unit {

    /**
     * IOException is logged and answered with empty preferences. Every other throwable is rethrown
     * to the caller.
     */
    override suspend fun invoke(upstream: FlowCollector<Preferences>, cause: Throwable) {
        if (cause is IOException) {
            cause.printStackTrace()
            upstream.emit(emptyPreferences())
        } else {
            throw cause
        }
    }

}
