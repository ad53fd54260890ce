package availability.usecase

import app.monitor.BaseUseCase
import availability.AvailabilityResponseMapper
import availability2.AvailabilityRepository

/**
 * Exposes its mapper publicly so SaveAvailabilityFlow can call localSource.mapResult.
 */
class SaveAvailabilityUseCase(
    val localSource: AvailabilityResponseMapper,
    val availabilityRepository: AvailabilityRepository,
) : BaseUseCase() {

}
