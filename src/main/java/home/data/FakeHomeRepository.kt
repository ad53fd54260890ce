/*
 * Serves the home screen from a bundled JSON file instead of the network. fetchHome builds its
 * flow through apiFlow with the given ApiCaller. The block reads the classpath resource, parses it
 * with Gson and returns it as a successful Retrofit response. flowOn moves that reading and
 * parsing onto the given dispatcher.
 */
package home.data

import app.home2.HomeDataSource
import com.dorvano.gthome.data.model.HomeResponseModel
import com.google.gson.Gson
import common.apiFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import network.response.ApiCaller
import network.response.ApiResult
import home.api.HomeApi
import okio.buffer
import okio.source
import retrofit2.Response
import java.io.InputStream
import java.nio.charset.StandardCharsets

class FakeHomeRepository(
    private val apiService: ApiCaller,
    private val dataSource: HomeApi,
    private val dispatcher: CoroutineDispatcher
) : HomeDataSource {
    override fun fetchHome(): Flow<ApiResult<HomeResponseModel>> {
        return apiFlow(apiService) {
            val inputStream: InputStream =
                javaClass.classLoader!!.getResourceAsStream("api-response/home_response.json")
            // use closes the buffered source, and with it the resource stream, even when reading
            // throws.
            val data = inputStream.source().buffer().use { it.readString(
                StandardCharsets.UTF_8
            ) }
            // Response.success wraps the parsed model as a successful response with this body.
            Response.success(Gson().fromJson(data, HomeResponseModel::class.java))
        }.flowOn(dispatcher)
    }
}
