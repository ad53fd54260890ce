/*
 * Passes the leave-feature setting from the preferences data store to the calendar view model.
 * load collects the store's data flow. Failures go through LeaveFeatureRecovery, and each emission
 * goes through LeaveFeatureCollector, which wraps a LeaveFeatureConfigCollector that turns the
 * Boolean into a LeaveFeatureConfigLoaded action.
 */
package com.dorvano.gtcalendar.v2.eventcalendar

import kotlinx.coroutines.ensureActive
import app.config.datasource.LeaveFeatureCollector
import app.config.datasource.LeaveFeatureRecovery
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class IsLeaveFeatureEnabledLoader(
    private val model: EventCalendarViewModel
) {

    class LeaveFeatureConfigCollector(
        private val model: EventCalendarViewModel
    ) : FlowCollector<Boolean?> {
        override suspend fun emit(value: Boolean?) {
            // Throws if the collecting coroutine is already cancelled, so no reduce action reaches
            // the view model after cancellation.
            coroutineContext.ensureActive()
            model.reduce(EventCalendarReduceAction.LeaveFeatureConfigLoaded(value ?: false))
        }

    }

    // Reads the stored leave-feature flag and passes it to the view model; a missing value counts as disabled
    suspend fun load() {
        model.repository.localDataSource.preferences.dataStore.data
            .catch { LeaveFeatureRecovery(this, it).recover() }
            .collect(LeaveFeatureCollector(LeaveFeatureConfigCollector(model)))
    }

}
