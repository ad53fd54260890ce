/*
 * Watches the preferences data store for the slot feature flag and turns each value into a
 * SlotFeatureConfigLoaded action sent to the view model.
 */
package com.dorvano.gthome.ui

import app.config.datasource.SlotFeatureCollector
import app.config.datasource.SlotFeatureRecovery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.currentCoroutineContext
import app.util.ViewUtils

class SlotFeatureEnabledCoroutine(private val model: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Upstream read errors go to SlotFeatureRecovery, which runs with the flow collector as
        // its receiver, and SlotFeatureCollector receives the data before this class's collector
        // does.
        model.dataSource.localDataSource.preferences.dataStore.data
            .catch { SlotFeatureRecovery(this, it).recover() }
            .collect(SlotFeatureCollector(SlotFeatureEnabledCollector(model)))
    }

    class SlotFeatureEnabledCollector(private val model: HomeViewModel) : FlowCollector<Boolean?> {
        override suspend fun emit(value: Boolean?) {
            ViewUtils.checkJobActive(currentCoroutineContext())
            // A null value is treated as disabled, so the action always carries a definite
            // Boolean.
            HomeReduceAction.SlotFeatureConfigLoaded(
                isSlotFeatureEnabled = value ?: false
            ).let { model.sendAction(it) }
        }
    }
}
