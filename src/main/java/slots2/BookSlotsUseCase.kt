/*
 * Bundles a SlotsRepository with the mapper that BookSlotsFlow applies to results.
 */
package slots2

import app.monitor.BaseUseCase
import mapper.BookSlotsMapper
import repository.SlotsRepository

class BookSlotsUseCase(
    val slotsRepository: SlotsRepository,
    val slotsMapper: BookSlotsMapper
) : BaseUseCase()
