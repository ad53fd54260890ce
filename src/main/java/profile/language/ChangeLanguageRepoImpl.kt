package profile.language

import app.language.ChangeLanguageRequestModel
import app.preferences.UserPreferencesApi
import app.repository.ChangeLanguageRepository
import com.dorvano.gtCommonAndroid.data.model.ChangeLanguageResponseModel
import common.apiFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import network.response.ApiCaller
import network.response.ApiResult

class ChangeLanguageRepoImpl(
    private val dispatcher: CoroutineDispatcher,
    private val languageDataSource: UserPreferencesApi,
    private val scope: ApiCaller
) : ChangeLanguageRepository {
    override fun changeLanguage(request: ChangeLanguageRequestModel):  Flow<ApiResult<ChangeLanguageResponseModel>> {
        // The preferences update runs through apiFlow with the injected ApiCaller. That flow then
        // goes to flowOn together with the injected dispatcher.
        return apiFlow(client = scope,apiCall = {
            languageDataSource.updateUserPreferences(request)
        }
        ).flowOn(dispatcher)
    }
}
