package app.config.datasource

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only the leave feature value of each preferences snapshot. An absent key is forwarded
 * as null.
 */
class LeaveFeatureCollector<T>( private val downstream: FlowCollector<T>)
    :FlowCollector<Preferences>{
    override suspend fun emit(value: Preferences) {
        downstream.emit(
            value[ConfigLocalDataSource.leaveFeatureKey] as T
        )
    }
}
