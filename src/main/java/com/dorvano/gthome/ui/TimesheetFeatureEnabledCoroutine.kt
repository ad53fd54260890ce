/*
 * Watches the preferences data store for the timesheet feature flag and turns each value into a
 * TimeSheetFeatureConfigLoaded action sent to the view model.
 */
package com.dorvano.gthome.ui

import app.config.datasource.ConfigReadErrorHandler
import app.config.datasource.TimesheetFeatureCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.currentCoroutineContext
import app.util.ViewUtils

class TimesheetFeatureEnabledCoroutine(private val model: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.dataSource.localDataSource.preferences.dataStore.data
            .catch(ConfigReadErrorHandler())
            .collect(TimesheetFeatureCollector(TimesheetFeatureEnabledCollector(model)))
    }

    class TimesheetFeatureEnabledCollector(private val model: HomeViewModel) : FlowCollector<Boolean?> {
        override suspend fun emit(value: Boolean?) {
            ViewUtils.checkJobActive(currentCoroutineContext())
            // A null value is treated as disabled, so isEnabled always holds a definite Boolean.
            HomeReduceAction.TimeSheetFeatureConfigLoaded(
                isEnabled = value ?: false
            ).let { model.sendAction(it) }
        }
    }
}
