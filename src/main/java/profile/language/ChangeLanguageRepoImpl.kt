package profile.language

import app.language.ChangeLanguageRequestModel
import app.preferences.UserPreferencesApi
import app.repository.ChangeLanguageRepository
import com.dorvano.gtCommonAndroid.data.model.ChangeLanguageResponseModel
import common.flow.emitAsFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import network.response.ApiCaller
import network.response.ApiResult

class ChangeLanguageRepoImpl(
    dispatcher: CoroutineDispatcher,
    private val languageDataSource: UserPreferencesApi,
    private val scope: ApiCaller
) : ChangeLanguageRepository {
    private val dispatcher: CoroutineDispatcher = dispatcher

    override fun changeLanguage(request: ChangeLanguageRequestModel):  Flow<ApiResult<ChangeLanguageResponseModel>> {
        // The preferences update runs through emitAsFlow with the injected ApiCaller, on the stored
        // dispatcher.
        return emitAsFlow(apiCaller = scope,apiCall = {
            languageDataSource.updateUserPreferences(request)
        }
        ).flowOn(dispatcher)
    }
}
