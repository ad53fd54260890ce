/*
 * Answers slot queries with responses parsed from JSON files on the classpath. Each public method
 * builds an apiFlow whose block parses a fixed or warehouse-specific file into a response model
 * and wraps it as a successful Retrofit Response. It then maps the result with the matching mapper
 * and runs the work on ioDispatcher. readApiResponse is the loader the three methods share.
 */
package app.slots

import app.api.SlotsApi
import com.dorvano.gtshifts.slots.data.model.BookSlotsResponseModel
import com.dorvano.gtshifts.slots.data.model.DropSlotsResponseModel
import com.dorvano.gtshifts.slots.data.model.SlotsResponseModel
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import factories.MetadataFactory
import network.response.ApiCaller
import network.response.ApiResult
import common.apiFlow
import okio.buffer
import okio.source
import retrofit2.Response
import slots.BookSlotsMapper
import slots.DropSlotsMapper
import slots.SlotsResponseMapper
import slots.result.BookSlotResult
import slots.result.DropSlotResult
import slots.result.OpenSlots
import repository.SlotsRepository
import java.nio.charset.StandardCharsets

class FakeSlotsRepository(
    private val apiService: ApiCaller,
    private val bookSlotMapper: BookSlotsMapper,
    slotsHelper: Any,
    private val dropSlotMapper: DropSlotsMapper,
    metadataFactory: MetadataFactory,
    private val openSlotsMapper: SlotsResponseMapper,
    private val remoteSource: SlotsApi,
    private val ioDispatcher: CoroutineDispatcher
) : SlotsRepository {
    override fun getOpenSlots(warehouseId: String): Flow<ApiResult<OpenSlots?>> {
        // flowOn comes after map, so both the file read and the mapper call run on ioDispatcher.
        return apiFlow(apiService) {
            // The name depends on warehouseId: warehouse "W1" reads
            // api-response/slots_response_W1.json through readApiResponse.
            val fileName = "slots_response_$warehouseId.json"
            Response.success(readApiResponse(fileName, SlotsResponseModel::class.java))
        }.map { openSlotsMapper.mapResult(it) }.flowOn(ioDispatcher)
    }

    /**
     * Ignores warehouseId and slotId, so every drop gets the same response.
     */
    override fun dropSlot(warehouseId: String, slotId: String): Flow<ApiResult<DropSlotResult?>> = apiFlow(apiService) {
        Response.success(readApiResponse("drop_slots_response.json", DropSlotsResponseModel::class.java))
    }.map { dropSlotMapper.mapResult(it) }.flowOn(ioDispatcher)

    /**
     * Ignores warehouseId and slotId, so every booking gets the same response.
     */
    override fun bookSlot(warehouseId: String, slotId: String): Flow<ApiResult<BookSlotResult?>> = apiFlow(apiService) {
        Response.success(readApiResponse("book_slots_response.json", BookSlotsResponseModel::class.java))
    }.map { bookSlotMapper.mapResult(it) }.flowOn(ioDispatcher)

    // Reads a bundled JSON response from the classpath and parses it with Gson.
    private fun <T> readApiResponse(fileName: String, clazz: Class<T>): T {
        // Resources are looked up under the api-response/ prefix through this class's loader, so
        // fileName must carry the .json extension.
        val classLoader = FakeSlotsRepository::class.java.classLoader!!
        // okio wraps the raw stream in a buffered source so that readString can take the whole
        // file in one call.
        classLoader.getResourceAsStream("api-response/$fileName")
            .source()
            .buffer()
            .use {
                // The return inside use closes the stream and exits readApiResponse itself. Gson
                // maps the UTF-8 text onto clazz.
                return Gson().fromJson(it.readString(StandardCharsets.UTF_8), clazz)
            }
    }

}
