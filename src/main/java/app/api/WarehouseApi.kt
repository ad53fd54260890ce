/*
 * Declares one suspend GET call that loads the profile's warehouses as a raw Retrofit Response.
 */
package app.api

import com.dorvano.gtshifts.slots.data.model.WarehouseResponseModel
import retrofit2.Response
import retrofit2.http.GET

interface WarehouseApi {

    @GET("profile/warehouses")
    suspend fun getWarehouses(): Response<WarehouseResponseModel>

}
