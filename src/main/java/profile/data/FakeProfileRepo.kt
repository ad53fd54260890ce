/*
 * Implements the profile repository by reading a bundled JSON resource, parsing it with Gson and
 * wrapping it as a successful HTTP response for apiFlow, run on the IO dispatcher. The injected
 * remote API is not called.
 */
package profile.data

import com.dorvano.gtprofile.profile.data.model.ProfileResponseModel
import com.google.gson.Gson
import common.apiFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import network.response.ApiCaller
import network.response.ApiResult
import okio.buffer
import okio.source
import profile.api.ProfileApi
import profile.domain.ProfileRepository
import retrofit2.Response
import java.nio.charset.StandardCharsets

class FakeProfileRepo(
    private val apiCaller: ApiCaller,
    private val remoteSource: ProfileApi,
    private val ioDispatcher: CoroutineDispatcher,
) : ProfileRepository {
    // Serves the profile from a bundled JSON resource instead of the network.
    override fun getProfile(): Flow<ApiResult<ProfileResponseModel>> =
        apiFlow(apiCaller) {
            // The path is resolved from the classpath root through the class loader.
            val jsonFile = javaClass.classLoader!!.getResourceAsStream("api-response/profile_response.json")
            // use closes the buffered source once the whole stream is read as UTF-8 text.
            val responseString = jsonFile.source().buffer()
                .use { it.readString(StandardCharsets.UTF_8) }
            Response.success(Gson().fromJson(responseString, ProfileResponseModel::class.java))
        }.flowOn(ioDispatcher)
}
