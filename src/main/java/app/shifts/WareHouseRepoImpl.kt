/*
 * Loads the warehouse store list. The getWarehouses call runs through apiFlow with apiClient, each
 * ApiResult is converted by warehouseMapper, and flowOn runs both steps on the injected
 * dispatcher.
 */
package app.shifts

import app.api.WarehouseApi
import common.apiFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import network.response.ApiCaller
import network.response.ApiResult
import repository.WarehouseRepository
import slots.result.WarehouseStores
import slots.WarehouseMapper

internal class WareHouseRepoImpl(
    private val apiClient: ApiCaller,
    private val warehouseMapper: WarehouseMapper,
    private val remoteSource: WarehouseApi,
    private val dispatcher: CoroutineDispatcher
) : WarehouseRepository {

    override fun getWarehouseStores(): Flow<ApiResult<WarehouseStores?>> {
        return apiFlow(
            client = apiClient
        ) {
            remoteSource.getWarehouses()
        }.map {
            // The mapped value is nullable, so callers must handle a result that holds no
            // WarehouseStores.
            warehouseMapper.mapResult(it)
        }.flowOn(dispatcher)
    }
}
