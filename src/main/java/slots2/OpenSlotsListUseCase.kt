package slots2

import app.monitor.BaseUseCase
import mapper.OpenSlotsListMapper
import repository.SlotsRepository

/**
 * Bundles a SlotsRepository with the mapper that OpenSlotsListFlow applies to results.
 */
class OpenSlotsListUseCase(
    val slotsRepository: SlotsRepository,
    val openSlotsListMapper: OpenSlotsListMapper
) : BaseUseCase()
