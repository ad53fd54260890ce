/*
 * Retrofit definition of the call that stores the user's chosen language on the server.
 */
package app.preferences

import app.language.ChangeLanguageRequestModel
import com.dorvano.gtCommonAndroid.data.model.ChangeLanguageResponseModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

/** The user's preferences on the server: the app language. */
interface UserPreferencesApi {
    /**
     * It returns Response, so HTTP error codes arrive as a result to inspect rather than as a
     * thrown exception.
     */
    @PUT("user-preferences")
    suspend fun updateUserPreferences(@Body request: ChangeLanguageRequestModel): Response<ChangeLanguageResponseModel>
}
