/*
 * Sets the Accept-Language header on each outgoing request from the language held by the
 * LocaleManager.
 */
package app.network

import app.locale.LocaleManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class LanguageInterceptor(private val store: LocaleManager,
                          private val dispatcher: CoroutineDispatcher,
): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        // runBlocking bridges into the dispatcher because intercept cannot suspend; the calling
        // thread waits until the language is read.
        runBlocking(dispatcher){
            val language = store.getLanguage()
            builder.header("Accept-Language", language)
        }

        val newRequest = builder.build()

        return chain.proceed(newRequest)
    }
}
