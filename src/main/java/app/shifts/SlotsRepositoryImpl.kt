/*
 * Fetches open slots for a warehouse and books or drops one slot, each through the same pipeline.
 * The remote call is passed to apiFlow together with apiClient, each emitted ApiResult is
 * converted by the matching mapper, and flowOn moves that upstream work onto the injected
 * dispatcher. Booking and dropping take their start and end times from the slot id.
 */
package app.shifts

import app.api.SlotsApi
import common.apiFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import factories.MetadataFactory
import network.response.ApiCaller
import network.response.ApiResult
import repository.SlotsRepository
import warehouse.slots.model.BookSlotsRequestModel
import warehouse.slots.model.DropSlotsRequestModel
import warehouse.slots.model.SlotsRequestModel
import slots.result.BookSlotResult
import slots.result.DropSlotResult
import slots.result.OpenSlots
import slots.BookSlotsMapper
import slots.DropSlotsMapper
import slots.SlotsResponseMapper

internal class SlotsRepositoryImpl(
    private val apiClient: ApiCaller,
    private val bookSlotMapper: BookSlotsMapper,
    private val slotsHelper: Any,
    private val dropSlotMapper: DropSlotsMapper,
    private val metadataFactory: MetadataFactory,
    private val openSlotsMapper: SlotsResponseMapper,
    private val remoteSource: SlotsApi,
    private val dispatcher: CoroutineDispatcher
) : SlotsRepository {

    override fun getOpenSlots(
        warehouseId: String
    ): Flow<ApiResult<OpenSlots?>> {
        return apiFlow(
            client = apiClient
        ) {
            remoteSource.filterSlots(
                request = SlotsRequestModel(warehouseId = warehouseId)
            )
        }.map {
            // Mapping sits before flowOn, so it runs on dispatcher rather than in the collector's
            // context.
            openSlotsMapper.mapResult(it)
        }.flowOn(dispatcher)
    }

    /**
     * The split keeps only the first and last pieces: "A/B" gives start A and end B, an id without
     * "/" uses the whole id for both, and "A/B/C" drops B.
     */
    override fun dropSlot(
        warehouseId: String,
        slotId: String
    ): Flow<ApiResult<DropSlotResult?>> {
        return apiFlow(client = apiClient) {
            metadataFactory.run {
                // The slot id holds two parts separated by "/"
                remoteSource.unbookSlot(
                    request = DropSlotsRequestModel(
                        warehouseId = warehouseId,
                        startDatetime = slotId.split("/").first(),
                        endDatetime = slotId.split("/").last()
                    )
                )
            }
        }.map {
            // The result type is nullable, so a mapped success may still hold no DropSlotResult.
            dropSlotMapper.mapResult(it)
        }.flowOn(dispatcher)
    }

    override fun bookSlot(
        warehouseId: String,
        slotId: String
    ): Flow<ApiResult<BookSlotResult?>> {
        // Builds the same request shape as dropSlot, but sends it to bookSlot and maps the reply
        // with bookSlotMapper into a nullable BookSlotResult.
        return apiFlow(client = apiClient) {
            slotsHelper.run {
                // The slot id holds two parts separated by "/"
                remoteSource.bookSlot(
                    request = BookSlotsRequestModel(
                        warehouseId = warehouseId,
                        startDatetime = slotId.split("/").first(),
                        endDatetime = slotId.split("/").last()
                    )
                )
            }
        }.map {
            bookSlotMapper.mapResult(it)
        }.flowOn(dispatcher)
    }
}
