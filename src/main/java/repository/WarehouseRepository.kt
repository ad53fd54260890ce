/*
 * Supplies the store list as a flow of ApiResult, whose data may be null.
 */
package repository

import kotlinx.coroutines.flow.Flow
import network.response.ApiResult
import slots.result.WarehouseStores

/** The warehouses (stores) the user can pick slots in. */
interface WarehouseRepository {
    fun getWarehouseStores(): Flow<ApiResult<WarehouseStores?>>
}
