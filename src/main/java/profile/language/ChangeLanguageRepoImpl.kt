package profile.language

import app.language.ChangeLanguageRequestModel
import app.preferences.UserPreferencesApi
import app.repository.ChangeLanguageRepository
import com.dorvano.gtCommonAndroid.data.model.ChangeLanguageResponseModel
import common.apiFlow
import aj.d0_2
import kotlinx.coroutines.scheduling.b_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import network.response.ApiCaller
import network.response.ApiResult

class ChangeLanguageRepoImpl(
    dispatcher: b_2,
    private val languageDataSource: UserPreferencesApi,
    private val scope: ApiCaller
) : ChangeLanguageRepository {
    /**
     * The constructor takes the dispatcher as b_2 and keeps it as d0_2, so b_2 must stay
     * assignable to d0_2.
     */
    private val dispatcher: d0_2 = dispatcher

    override fun changeLanguage(request: ChangeLanguageRequestModel):  Flow<ApiResult<ChangeLanguageResponseModel>> {
        // The preferences update runs through apiFlow with the injected ApiCaller. That flow then
        // goes to flowOn together with the stored dispatcher.
        return apiFlow(client = scope,apiCall = {
            languageDataSource.updateUserPreferences(request)
        }
        ).flowOn(dispatcher)
    }
}
