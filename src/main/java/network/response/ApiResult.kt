/*
 * Closed set of outcomes that ApiCaller returns. The stateless cases are objects typed
 * ApiResult<Nothing>, and covariance (out T) lets them stand in for any ApiResult<T>.
 */
package network.response

import common.ErrorState

sealed class ApiResult<out T> {

    data class SuccessResult<T>(val data: T, val result: ErrorState?) : ApiResult<T>()

    object Ignored : ApiResult<Nothing>()

    object AuthError : ApiResult<Nothing>()

    object ForceRestart : ApiResult<Nothing>()

    data class ErrorResult(val result: ErrorState?) : ApiResult<Nothing>()
    data class UnknownResult(val message: String? = null) : ApiResult<Nothing>()

    /**
     * The when covers every sealed subclass, so adding one needs a branch here.
     */
    override fun toString(): String {
        return when (this) {
            is SuccessResult<*> -> "Success[data=$data]"
            is AuthError -> "AuthError"
            is ErrorResult -> "Error[result=$result]"
            is UnknownResult -> "Unknown[message=$message]"
            is ForceRestart -> "ForceRestart"
            is Ignored -> "Ignored"
        }
    }
}
