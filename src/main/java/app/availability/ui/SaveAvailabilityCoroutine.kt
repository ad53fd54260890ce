/*
 * Builds a SaveAvailabilityFlow for one save request, taking the view model's save use case, its
 * repository's saveAvailability result as upstream, and the time zone as key.
 */
package app.availability.ui

import app.availability.model.SaveAvailabilityRequestModel
import availability.usecase.SaveAvailabilityFlow
import com.dorvano.gtavailability.availability.ui.AvailabilityViewModel

class SaveAvailabilityCoroutine(
    private val viewModel: AvailabilityViewModel,
    private val requestModel: SaveAvailabilityRequestModel
) {
    /**
     * Each call calls saveAvailability again and wraps the result in a new flow.
     */
    operator fun invoke(): SaveAvailabilityFlow {
        return  SaveAvailabilityFlow(
            upstream = viewModel.saveShiftPrefsUseCase.availabilityRepository
                .saveAvailability(requestModel),
            useCase = viewModel.saveShiftPrefsUseCase,
            availabilityKey = viewModel.timeZone
        )
    }
}
