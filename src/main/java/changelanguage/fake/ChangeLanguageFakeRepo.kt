/*
 * Serves a fixed change-language reply from a bundled JSON resource in place of a network call,
 * still passing through apiFlow with the injected ApiCaller. The request argument is never read,
 * so every call parses and emits the same model, and the reading runs on the injected dispatcher.
 */
package changelanguage.fake

import common.apiFlow
import app.language.ChangeLanguageRequestModel
import app.repository.ChangeLanguageRepository
import com.dorvano.gtCommonAndroid.data.model.ChangeLanguageResponseModel
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import network.response.ApiCaller
import network.response.ApiResult
import okio.buffer
import okio.source
import retrofit2.Response
import java.nio.charset.StandardCharsets

class ChangeLanguageFakeRepo(
    private val dispatcher: CoroutineDispatcher,
    private val apiWrapper: ApiCaller,
) : ChangeLanguageRepository {

    override fun changeLanguage(request: ChangeLanguageRequestModel): Flow<ApiResult<ChangeLanguageResponseModel>> {
        return apiFlow(apiWrapper) {
            // The resource is looked up through this class's loader, so it must be packaged on the
            // classpath under that relative path.
            val inputStream = this.javaClass.classLoader!!
                .getResourceAsStream("api-response/change_language_response.json")
            // use closes the buffered source and its underlying stream once the whole file has
            // been read as UTF-8 text.
            val jsonString = inputStream.source().buffer().use { it.readString(StandardCharsets.UTF_8) }
            // Wrapping in Response.success lets apiFlow handle it like a real network reply.
            Response.success(Gson().fromJson(jsonString, ChangeLanguageResponseModel::class.java))
        }.flowOn(dispatcher)
    }
}
