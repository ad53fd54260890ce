/*
 * Retrofit service whose one suspend call GETs init and returns the raw response.
 */
package app.config.datasource

import com.dorvano.gtcommon.data.model.InitResponseModel
import retrofit2.Response
import retrofit2.http.GET

interface InitApi {
    @GET("init")
    suspend fun fetchInit(): Response<InitResponseModel>
}
