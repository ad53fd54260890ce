/*
 * Bundles a WarehouseRepository with the mapper that WarehouseFlow applies to results.
 */
package slots2

import app.monitor.BaseUseCase
import mapper.WarehouseMapper
import repository.WarehouseRepository

class WarehouseUseCase(
    val repo: WarehouseRepository,
    val warehouseMapper: WarehouseMapper
) : BaseUseCase()
