package app.config.datasource

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

class LeaveFeatureRecovery : suspend (FlowCollector<Preferences>, Throwable) -> Unit {

    /**
     * An IOException is logged and replaced by empty preferences so the stream continues. Any
     * other cause is rethrown.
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
