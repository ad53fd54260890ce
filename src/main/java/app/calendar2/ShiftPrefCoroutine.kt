/*
 * Keeps the view model's shiftPrefEnabled in step with the preferences data store. Each emission
 * passes to ShiftPrefFeatureCollector, which wraps ShiftPrefCollector, and failures from upstream
 * go to ShiftPrefFeatureRecovery. invoke returns only when the flow finishes or throws.
 */
package app.calendar2

import kotlinx.coroutines.ensureActive
import app.config.datasource.ShiftPrefFeatureCollector
import app.config.datasource.ShiftPrefFeatureRecovery
import com.dorvano.gtcalendar.v2.eventcalendar.EventCalendarViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlin.coroutines.coroutineContext

class ShiftPrefCoroutine constructor(
    val viewModel: EventCalendarViewModel
) {
    /**
     * catch only sees upstream errors; anything thrown inside the collector, including
     * ensureActive, bypasses ShiftPrefFeatureRecovery.
     */
    suspend operator fun invoke() {
        viewModel.repository.localDataSource.preferences.dataStore.data
            .catch { ShiftPrefFeatureRecovery(this, it).recover() }
            .collect(ShiftPrefFeatureCollector(ShiftPrefCollector(viewModel)))
    }

    class ShiftPrefCollector(private val viewModel: EventCalendarViewModel) :
        FlowCollector<Boolean?> {
        override suspend fun emit(value: Boolean?) {
            // Throws if the collecting coroutine was cancelled, so no value is written after
            // cancellation.
            coroutineContext.ensureActive()
            // A null value falls back to false.
            viewModel.shiftPrefEnabled = value ?: false
        }
    }
}
