/*
 * Adds an access_token header to each outgoing request, taking one value from a token flow over
 * the stored preferences; a null token sends the request unchanged.
 */
package app.network

import app.config.datasource.TokenFlow
import app.config.datasource.TokenPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor(
    private val tokenLocalDataSource: TokenPreferences,
    private val dispatcher: CoroutineDispatcher
): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        // first() takes the current value and stops collecting, so the blocked network thread
        // resumes after one read.
        val token: String? = runBlocking(dispatcher) {
            TokenFlow(tokenLocalDataSource.dataStore.data).first()
        }

        token?.let {
            builder.header("access_token", it)
        }

        val newRequest = builder.build()

        return chain.proceed(newRequest)
    }
}
