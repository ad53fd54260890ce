/*
 * Base for mappers that convert the data of a successful ApiResult and pass every other listed
 * variant through unchanged, so subclasses only supply transform.
 */
package result.mapper

import network.response.ApiResult

abstract class ResultMapper<T, R> {
    /**
     * Non-success results are cast rather than rebuilt, so the same instance is returned.
     */
    fun mapResult(inResult: ApiResult<T?>): ApiResult<R?> {
        return when (inResult) {
            is ApiResult.SuccessResult -> ApiResult.SuccessResult(
                transform(inResult.data),
                inResult.result
            )

            is ApiResult.ErrorResult,
            is ApiResult.UnknownResult,
            is ApiResult.AuthError,
            is ApiResult.ForceRestart,
            is ApiResult.Ignored -> inResult as ApiResult<R?>

        }
    }

    /**
     * Gets null whenever the success result carries no data.
     */
    abstract fun transform(data: T?): R?
}
