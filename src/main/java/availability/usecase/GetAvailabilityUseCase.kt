package availability.usecase

import app.monitor.BaseUseCase
import availability.AvailabilityResponseMapper
import availability2.AvailabilityRepository

/**
 * Exposes its mapper publicly so GetAvailabilityFlow can call responseMapper.mapResult.
 */
class GetAvailabilityUseCase(
    val responseMapper: AvailabilityResponseMapper,
    val availabilityRepository: AvailabilityRepository,
) : BaseUseCase() {

}
