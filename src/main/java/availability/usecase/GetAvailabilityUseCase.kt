package availability.usecase

import app.monitor.BaseUseCase
import availability.AvailabilityResponseMapper
import availability2.AvailabilityRepository

/**
 * Exposes its mapper publicly so GetAvailabilityFlow can call localSource.mapResult.
 */
class GetAvailabilityUseCase(
    val localSource: AvailabilityResponseMapper,
    val availabilityRepository: AvailabilityRepository,
) : BaseUseCase() {

}
