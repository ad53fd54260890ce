package app.config.datasource

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

class ShiftPrefFeatureRecovery : suspend (FlowCollector<Preferences>, Throwable) -> Unit {

    /**
     * On an IOException, logs it and emits empty preferences instead of failing. Other causes
     * propagate unchanged.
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
