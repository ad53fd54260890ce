/*
 * Forwards the slot feature flag from each Preferences snapshot downstream, or null when that key
 * is unset.
 */
package app.config.datasource

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SlotFeatureCollector(private val downstream: FlowCollector<Boolean?>)
    :FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[ConfigLocalDataSource.slotFeatureKey])
    }
}
