/*
 * Adds a side-effect step for ApiResult flows; results that are not successes pass through and
 * block never sees them.
 */
package extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import network.response.ApiResult

/** Runs [block] on the data of each successful result, then passes the result on unchanged. */
fun <T> Flow<ApiResult<T>>.then(block: suspend (T?) -> Unit): Flow<ApiResult<T>> = onEach {
    if (it is ApiResult.SuccessResult) block(it.data)
}
