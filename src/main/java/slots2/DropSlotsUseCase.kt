package slots2

import app.monitor.BaseUseCase
import mapper.DropSlotsMapper
import repository.SlotsRepository

/**
 * Bundles a SlotsRepository with the mapper that DropSlotsFlow applies to results.
 */
class DropSlotsUseCase(
    val slotsRepository: SlotsRepository,
    val dropSlotsMapper: DropSlotsMapper
) : BaseUseCase()
