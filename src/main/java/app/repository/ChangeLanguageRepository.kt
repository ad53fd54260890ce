/*
 * Contract for requesting a language change, returning a Flow of ApiResult wrapping the response
 * model.
 */
package app.repository

import app.language.ChangeLanguageRequestModel
import com.dorvano.gtCommonAndroid.data.model.ChangeLanguageResponseModel
import kotlinx.coroutines.flow.Flow
import network.response.ApiResult

interface ChangeLanguageRepository {
    fun changeLanguage(request: ChangeLanguageRequestModel): Flow<ApiResult<ChangeLanguageResponseModel>>
}
