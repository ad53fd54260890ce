/*
 * Runs a suspending Retrofit call and turns its HTTP outcome into an ApiResult. invoke sorts by
 * status: 204 gives Ignored, any other success code goes to toResult, and failures become
 * AuthError, ForceRestart or a parsed error body. toResult uses resultMapper to turn body.result
 * into an ErrorState. errorReporter logs both the failed responses and the exceptions.
 */
package network.response

import com.dorvano.gtcommon.base.BaseResponseModel
import com.google.gson.Gson
import com.google.gson.JsonParser
import app.locale.Logger
import mapper.BaseResultMapper
import retrofit2.Response
import timber.log.Timber
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Define how the API responses are evaluated and mapped
 * It is also defines who is responsible upon mapping and reporting errors if there are any.
 */
class ApiCaller(private val resultMapper: BaseResultMapper,
                            private val errorReporter: Logger) {

    /**
     * Any exception thrown by the call or by mapping ends in Unknown() with no message; a
     * cancellation is rethrown.
     */
    suspend operator fun <T : BaseResponseModel<T>> invoke(call: suspend () -> Response<T>): ApiResult<T> {
        return try {
            val response = call()
            if (response.isSuccessful) {
                if (response.code() == StatusCode.SC_NO_CONTENT.code) {
                    ApiResult.Ignored
                } else {
                    toResult(response)
                }
            } else {
                // A 401 is returned before the error body is read, so nothing is logged for it.
                if (response.code() == StatusCode.SC_AUTH_ERROR.code) {
                    ApiResult.AuthError
                } else if (response.code() == ErrorCode.RC_RESTART.code) {
                    ApiResult.ForceRestart
                } else {
                    // An IOException while reading the body gives an empty APIError, so info and
                    // message are both null. Any other parse exception goes to the outer catch.
                    val error: APIError = try {
                        val string = response.errorBody()?.string()
                        Gson().fromJson(JsonParser.parseString(string), APIError::class.java)
                    } catch (e: IOException) {
                        APIError()
                    }
                    val url = response.raw().request.url.toString()
                    // info wins over message: {"error":{"message":"m","info":"i"}} gives "i".
                    val action = error.error?.info ?: error.error?.message
                    // A failure in the logger is caught here, so the error result is still
                    // returned.
                    try {
                        errorReporter.logNetworkResponse(response.code(), url, action)
                    } catch (exception: Exception) {
                        Timber.e(exception)
                    }
                    ApiResult.UnknownResult(error.error?.info ?: error.error?.message)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e)
            errorReporter.logException(e)
            ApiResult.UnknownResult()
        }
    }

    private fun <T : BaseResponseModel<T>> toResult(response: Response<T>): ApiResult<T> {
        // A null body gives UnknownResult. A body with a success code other than 200, such as 201,
        // becomes ErrorResult even though isSuccessful was true.
        response.body()?.also { body ->
            return if (response.code() == StatusCode.SC_SUCCESS.code) {
                ApiResult.SuccessResult(body, resultMapper.transform(body.result))
            } else {
                ApiResult.ErrorResult(resultMapper.transform(body.result))
            }
        } ?: return ApiResult.UnknownResult()
    }
}
