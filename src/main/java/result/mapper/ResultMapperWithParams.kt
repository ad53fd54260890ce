/*
 * Works like ResultMapper, except that transform also receives a string key chosen by the caller
 * of mapResult.
 */
package result.mapper

import network.response.ApiResult

abstract class ResultMapperWithParams<T : Any, R : Any> {
    fun mapResult(inResult: ApiResult<T?>, key: String): ApiResult<R?> =
        when (inResult) {
            is ApiResult.SuccessResult ->
                ApiResult.SuccessResult<R?>(transform(inResult.data, key), inResult.result)

            is ApiResult.ErrorResult,
            is ApiResult.UnknownResult,
            is ApiResult.AuthError,
            is ApiResult.ForceRestart,
            is ApiResult.Ignored -> inResult as ApiResult<R?>

        }

    /**
     * mapResult never passes success, so calls made through it always get the default false.
     */
    protected abstract fun transform(data: T?, key: String, success: Boolean = false): R?
}
