package app.net.http

import java.io.IOException
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.connection.RealConnection
import okio.Sink
import okio.Source

/** Encodes HTTP requests and decodes HTTP responses. */
interface HttpCodec {
    /** Returns a sink where the request body can be written. */
    @Throws(IOException::class)
    fun createRequestBody(request: Request, contentLength: Long): Sink

    /** Writes the request headers. */
    @Throws(IOException::class)
    fun writeRequestHeaders(request: Request)

    /** Flushes the request. */
    @Throws(IOException::class)
    fun flushRequest()

    /** Finishes writing the request. */
    @Throws(IOException::class)
    fun finishRequest()

    /**
     * Reads the response headers.
     *
     * @param expectContinue true while waiting for a `100-continue` response.
     */
    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): Response.Builder?

    /**
     * Returns [RealConnection] for the corresponding [HttpCodec]
     */
    fun connection(): RealConnection

    /** Returns the content length reported by the response. */
    @Throws(IOException::class)
    fun reportedContentLength(response: Response): Long

    /** Returns a source that reads the response body. */
    @Throws(IOException::class)
    fun openResponseBody(response: Response): Source

    fun cancel()
}
