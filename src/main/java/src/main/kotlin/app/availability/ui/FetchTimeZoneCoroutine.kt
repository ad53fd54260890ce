package app.availability.ui

import availability.usecase.GetAvailabilityFlow
import com.dorvano.gtavailability.availability.ui.AvailabilityViewModel
import com.dorvano.gtavailability.availability.ui.GetAvailabilityContinuation
import com.dorvano.gtavailability.availability.ui.ShiftPrefErrorHandler

class FetchTimeZoneCoroutine(
    private val viewModel: AvailabilityViewModel,
) {
    suspend operator fun invoke(){
        // Stored first because the source lambda below reads viewModel.timeZone when it builds the
        // flow.
        viewModel.timeZone = viewModel.timeZoneProvider.getTimeZone()
        // Failures go to ShiftPrefErrorHandler; emitted results go to GetAvailabilityContinuation.
        viewModel.makeCall(
            ioDispatcher = viewModel.ioDispatcher,
            forever = false,
            source = {
                GetAvailabilityFlow(
                    flow = viewModel.fetchShiftPrefsUseCase.availabilityRepository.getAvailability(),
                    singleUseCase = viewModel.fetchShiftPrefsUseCase,
                    timeZone = viewModel.timeZone
                )
            },
            errorHandler = ShiftPrefErrorHandler(viewModel),
            streamCollector = GetAvailabilityContinuation(viewModel)
        )
    }
}
