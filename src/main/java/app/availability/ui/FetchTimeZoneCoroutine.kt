/*
 * Refreshes the view model's time zone and then starts an availability fetch through the view
 * model's makeCall helper, on its IO dispatcher and with no loading indicator. The flow is built
 * from the repository upstream and the fetch use case, keyed by that time zone.
 */
package app.availability.ui

import availability.usecase.GetAvailabilityFlow
import availability3.AvailabilityUIModel
import common.ErrorState
import com.dorvano.gtavailability.availability.ui.AvailabilityViewModel
import com.dorvano.gtavailability.availability.ui.GetAvailabilityContinuation
import com.dorvano.gtavailability.availability.ui.ShiftPrefErrorHandler

/**
 * Holds no state of its own, so every call re-reads the time zone and rebuilds the flow.
 */
class FetchTimeZoneCoroutine(
    private val viewModel: AvailabilityViewModel,
) {
    /**
     * A null error is replaced by a default ErrorState before handling, and each collected value
     * is cast to a nullable AvailabilityUIModel.
     */
    suspend operator fun invoke(){
        // Stored first because the source lambda below reads viewModel.timeZone when it builds the
        // flow.
        viewModel.timeZone = viewModel.timeZoneProvider.getTimeZone()
        // Failures go to ShiftPrefErrorHandler; emitted results go to GetAvailabilityContinuation.
        viewModel.makeCall(
            dispatcher = viewModel.ioDispatcher,
            showLoadingFlag = false,
            call = {
                GetAvailabilityFlow(
                    upstream = viewModel.fetchShiftPrefsUseCase.availabilityRepository.getAvailability(),
                    useCase = viewModel.fetchShiftPrefsUseCase,
                    availabilityKey = viewModel.timeZone
                )
            },
            onError = { ShiftPrefErrorHandler(viewModel)(it ?: ErrorState()) },
            onCollect = { GetAvailabilityContinuation(viewModel)(it as AvailabilityUIModel?) }
        )
    }
}
