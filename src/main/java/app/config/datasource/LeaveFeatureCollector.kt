/*
 * Maps each Preferences snapshot to the leave feature flag and forwards it downstream, or null
 * when that key is unset.
 */
package app.config.datasource

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class LeaveFeatureCollector(private val downstream: FlowCollector<Boolean?>)
    :FlowCollector<Preferences>{
    override suspend fun emit(value: Preferences) {
        downstream.emit(
            value[ConfigLocalDataSource.leaveFeatureKey]
        )
    }
}
