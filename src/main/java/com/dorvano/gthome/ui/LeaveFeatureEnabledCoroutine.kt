/*
 * Watches the preferences data store for the leave feature flag and turns each value into a
 * LeaveFeatureConfigLoaded action sent to the view model.
 */
package com.dorvano.gthome.ui

import app.config.datasource.LeaveFeatureCollector
import app.config.datasource.LeaveFeatureRecovery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.currentCoroutineContext
import app.util.ViewUtils

class LeaveFeatureEnabledCoroutine(private val model: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Upstream read errors go to LeaveFeatureRecovery, which runs with the flow collector as
        // its receiver, and LeaveFeatureCollector receives the data before this class's collector
        // does.
        model.dataSource.localDataSource.preferences.dataStore.data
            .catch { LeaveFeatureRecovery(this, it).recover() }
            .collect(LeaveFeatureCollector(LeaveFeatureEnabledCollector(model)))
    }

    class LeaveFeatureEnabledCollector(private val model: HomeViewModel) : FlowCollector<Boolean?> {
        override suspend fun emit(value: Boolean?) {
            ViewUtils.checkJobActive(currentCoroutineContext())
            // A null value is treated as disabled, so the action always carries a definite
            // Boolean.
            HomeReduceAction.LeaveFeatureConfigLoaded(
                isLeaveFeatureEnabled = value ?: false
            ).let { model.sendAction(it) }
        }
    }
}
