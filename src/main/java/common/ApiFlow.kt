/*
 * Wraps one Retrofit call in a cold flow and runs it through ApiCaller, which turns the raw
 * Response into an ApiResult.
 */
package common

import com.dorvano.gtcommon.base.BaseResponseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.response.ApiCaller
import network.response.ApiResult
import retrofit2.Response

/**
 * Cold flow: each collection runs the call once and emits exactly one result.
 */
fun <T : BaseResponseModel<T>> apiFlow(
    client: ApiCaller,
    apiCall: suspend () -> Response<T>
): Flow<ApiResult<T>> = flow {
    emit(client { apiCall() })
}
