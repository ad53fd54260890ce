/*
 * Declares a Retrofit suspend GET of the home endpoint, returned wrapped in Response.
 */
package home.api

import com.dorvano.gthome.data.model.HomeResponseModel
import retrofit2.Response
import retrofit2.http.GET

interface HomeApi {

    @GET("home")
    suspend fun getHome(): Response<HomeResponseModel>

}
