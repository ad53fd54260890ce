/*
 * Declares the Retrofit calls for filtering, booking and unbooking slots as suspend POST requests,
 * each sending its request model as the body. They return the raw Retrofit Response, so callers
 * must check the status and read the body or the error body themselves.
 */
package app.api

import com.dorvano.gtshifts.slots.data.model.BookSlotsResponseModel
import com.dorvano.gtshifts.slots.data.model.DropSlotsResponseModel
import com.dorvano.gtshifts.slots.data.model.SlotsResponseModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import warehouse.slots.model.BookSlotsRequestModel
import warehouse.slots.model.DropSlotsRequestModel
import warehouse.slots.model.SlotsRequestModel

interface SlotsApi {

    @POST("slots/filter")
    suspend fun filterSlots(@Body request: SlotsRequestModel?): Response<SlotsResponseModel>

    @POST("slots/book")
    suspend fun bookSlot(@Body request: BookSlotsRequestModel?): Response<BookSlotsResponseModel>

    @POST("slots/unbook")
    suspend fun unbookSlot(@Body request: DropSlotsRequestModel?): Response<DropSlotsResponseModel>
}
