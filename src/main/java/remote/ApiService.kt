/*
 * Retrofit interface for auth, where the two POST calls send the Accept-Language header and a
 * body, while role switching and logout send neither.
 */
package remote

import app.auth.LoginRequestModel
import app.auth.TokenRequestModel
import com.dorvano.gtauth.login.data.model.LoginResponseModel
import com.dorvano.gtauth.login.data.model.TokenResponseModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/** The auth endpoints: login, the token for a role, switching role, logging out. */
interface ApiService {
    @POST("auth/login")
    suspend fun login(@Header("Accept-Language") lang: String, @Body request: LoginRequestModel?): Response<LoginResponseModel>

    @POST("auth/token")
    suspend fun loginWithCode(@Header("Accept-Language") lang: String, @Body request: TokenRequestModel?): Response<TokenResponseModel>

    /**
     * Shares the auth/token path with loginWithCode but is a GET with no body, answering with the
     * same TokenResponseModel.
     */
    @GET("auth/token")
    suspend fun switchRole(): Response<TokenResponseModel>

    @POST("auth/logout")
    suspend fun logout(): Response<TokenResponseModel>
}
