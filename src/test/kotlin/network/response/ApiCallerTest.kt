/*
 * Each case queues one canned reply on a MockWebServer, then lets ApiCaller run InitApi.fetchInit
 * through a real Retrofit and Gson stack. The mapping is therefore checked against real status
 * codes and bodies rather than hand-built Response objects.
 */
package network.response

import analytics.LoggerTracker
import app.config.datasource.InitApi
import kotlinx.coroutines.runBlocking
import mapper.BaseResultMapper
import mapper.ErrorMessageMapper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** How ApiCaller turns the server's replies into ApiResult, through a real Retrofit call. */
class ApiCallerTest {
    /**
     * The server starts on construction. JUnit 4 builds a new instance for every test method, so
     * each test gets its own server and reply queue, and stop() shuts that server down afterwards.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * The base URL is the server's root, so every InitApi path resolves against this local server.
     */
    private val api = Retrofit.Builder().baseUrl(server.url("/"))
        .addConverterFactory(GsonConverterFactory.create()).build().create(InitApi::class.java)
    private val caller = ApiCaller(BaseResultMapper(ErrorMessageMapper()), LoggerTracker())

    @After
    fun stop() = server.shutdown()

    /**
     * The reply must be enqueued before the call, since MockWebServer answers requests in queue
     * order. runBlocking waits for ApiCaller's suspending call to return its ApiResult.
     */
    private fun call(response: MockResponse) = runBlocking {
        server.enqueue(response)
        caller { api.fetchInit() }
    }

    @Test
    fun okWithBodyIsSuccessWithItsData() {
        // No status is set, so MockResponse sends 200; the assertions expect a SuccessResult whose
        // result is null.
        val result = call(MockResponse().setBody("""{"data":{"timezone":"Europe/Paris","language":"fr"}}"""))
        assertTrue(result is ApiResult.SuccessResult)
        val data = (result as ApiResult.SuccessResult).data.data
        assertEquals("Europe/Paris", data?.timeZone)
        assertEquals(null, result.result)
    }

    @Test
    fun otherSuccessWithErrorBodyIsErrorWithItsCode() {
        // Retrofit counts 202 as successful (200..299), yet the error object in the body must
        // still make this an ErrorResult carrying RC_WRONG_PASSWORD's code and the message.
        val result = call(MockResponse().setResponseCode(202)
            .setBody("""{"error":{"code":51100,"message":"Wrong password"}}"""))
        val error = (result as ApiResult.ErrorResult).result
        assertEquals(ErrorCode.RC_WRONG_PASSWORD.code, error?.code)
        assertEquals("Wrong password", error?.errorMessage?.message)
    }

    @Test
    fun noContentIsIgnoredAndUnauthorisedIsAuthError() {
        // assertSame: Ignored and AuthError must come back as the very same instances, not equal
        // copies.
        assertSame(ApiResult.Ignored, call(MockResponse().setResponseCode(204)))
        assertSame(ApiResult.AuthError, call(MockResponse().setResponseCode(401)))
    }

    @Test
    fun failureTakesInfoBeforeMessageAndUnreadableBodyHasNone() {
        // Both message and info are present, and the expected text is info's. The plain-text 503
        // body below cannot be parsed, so UnknownResult keeps its default.
        val result = call(MockResponse().setResponseCode(500)
            .setBody("""{"error":{"statusCode":500,"message":"Server error","info":"Try later"}}"""))
        assertEquals(ApiResult.UnknownResult("Try later"), result)
        assertEquals(ApiResult.UnknownResult(), call(MockResponse().setResponseCode(503).setBody("down")))
    }
}
