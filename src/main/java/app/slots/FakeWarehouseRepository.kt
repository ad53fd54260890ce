/*
 * Serves warehouse stores from the bundled file api-response/warehouse_response.json. Inside
 * apiFlow the file is read as UTF-8 through okio, parsed by Gson into a WarehouseResponseModel and
 * wrapped as a successful Retrofit Response. The result then goes through WarehouseMapper, and
 * flowOn moves the read and the mapping onto ioDispatcher.
 */
package app.slots

import app.api.WarehouseApi
import com.dorvano.gtshifts.slots.data.model.WarehouseResponseModel
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import network.response.ApiCaller
import network.response.ApiResult
import common.apiFlow
import okio.buffer
import okio.source
import retrofit2.Response
import slots.result.WarehouseStores
import repository.WarehouseRepository
import java.nio.charset.StandardCharsets
import slots.WarehouseMapper

class FakeWarehouseRepository(
    private val apiService: ApiCaller,
    private val warehouseMapper: WarehouseMapper,
    private val remoteSource: WarehouseApi,
    private val ioDispatcher: CoroutineDispatcher
) : WarehouseRepository {
    override fun getWarehouseStores(): Flow<ApiResult<WarehouseStores?>> =
        apiFlow(apiService) {
            val classLoader = FakeWarehouseRepository::class.java.classLoader!!
            classLoader.getResourceAsStream("api-response/warehouse_response.json")
                .source()
                .buffer()
                .use {
                    // use closes the stream once the parsed Response has been produced as the
                    // block's value.
                    Response.success(Gson().fromJson(it.readString(StandardCharsets.UTF_8), WarehouseResponseModel::class.java))
                }
        }.map { warehouseMapper.mapResult(it) }.flowOn(ioDispatcher)

}
