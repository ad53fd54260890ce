package home.repo

import app.home2.HomeDataSource
import com.dorvano.gthome.data.model.HomeResponseModel
import home.api.HomeApi
import kotlinx.coroutines.CoroutineDispatcher
import common.apiFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import network.response.ApiCaller
import network.response.ApiResult

class HomeRepositoryImpl(
    private val apiService: ApiCaller,
    private val homeApi: HomeApi,
    private val dispatcher: CoroutineDispatcher): HomeDataSource {

    /**
     * apiFlow wraps getHome so callers receive ApiResult values, and flowOn attaches the
     * injected dispatcher to the flow.
     */
    override fun fetchHome(): Flow<ApiResult<HomeResponseModel>> =
            apiFlow(apiService) { homeApi.getHome() }.flowOn(dispatcher)
}
