/*
 * Declares the Retrofit endpoint that fetches the user profile with a GET request.
 */
package profile.api

import com.dorvano.gtprofile.profile.data.model.ProfileResponseModel
import retrofit2.Response
import retrofit2.http.GET

interface ProfileApi {
    @GET("profile")
    suspend fun fetchProfile(): Response<ProfileResponseModel>
}
