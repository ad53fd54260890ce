package network.response

import state.ErrorState

/**
 * out T lets the Nothing-typed results stand in for any ApiResult<T>.
 */
sealed class ApiResult<out T> {

    data class Response<T> constructor(val response: T, val result: ErrorState?) : ApiResult<T>()

    object Ignored : ApiResult<Nothing>()

    object AuthError : ApiResult<Nothing>()

    object ForceRestart : ApiResult<Nothing>()

    data class Error(val result: ErrorState?) : ApiResult<Nothing>()
    data class Unknown(val message: String? = null) : ApiResult<Nothing>()

    /**
     * This when must cover every subclass, so a new subclass needs a branch here.
     */
    override fun toString(): String {
        return when (this) {
            is Response<*> -> "Success[data=$response]"
            is AuthError -> "AuthError"
            is Error -> "Error[result=$result]"
            is Unknown -> "Unknown[message=$message]"
            is ForceRestart -> "ForceRestart"
            is Ignored -> "Ignored"
        }
    }
}
