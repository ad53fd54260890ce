package availability.usecase

import app.monitor.BaseUseCase
import availability.AvailabilityResponseMapper
import availability2.AvailabilityRepository

/**
 * Exposes its mapper publicly so SaveAvailabilityFlow can call responseMapper.mapResult.
 */
class SaveAvailabilityUseCase(
    val responseMapper: AvailabilityResponseMapper,
    val availabilityRepository: AvailabilityRepository,
) : BaseUseCase() {

}
