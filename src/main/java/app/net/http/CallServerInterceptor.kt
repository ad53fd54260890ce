/*
 * Performs the actual HTTP exchange at the end of an interceptor chain. It takes the Exchange from
 * a RealInterceptorChain and drives the codec in a fixed order: request headers, an optional flush
 * and body, finishRequest, then response headers and body. Failures from the header write, the
 * flushes, finishRequest and opening the response body go to exchange.trackFailure before being
 * rethrown. The response built here carries the handshake and the send and receive times.
 */
package app.net.http

import java.io.IOException
import java.net.ProtocolException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.EMPTY_RESPONSE
import okio.buffer

/**
 * This is the last interceptor in the chain. It makes a network call to the server.
 */
class CallServerInterceptor(private val forWebSocket: Boolean) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The cast and the !! require the chain to carry an active exchange; without one this
        // throws before anything is sent.
        val exchange = (chain as RealInterceptorChain).exchange!!
        val codec: HttpCodec = exchange.codec
        val call = exchange.call
        val request = chain.request
        val requestBody = request.body
        // This time is taken before the headers are written, so the recorded send time covers the
        // whole request write.
        val sentRequestAtMillis = System.currentTimeMillis()

        try {
            codec.writeRequestHeaders(request)
        } catch (e: IOException) {
            exchange.trackFailure(e)
            throw e
        }

        var responseBuilder: Response.Builder? = null
        // A body is written only when the method permits one and a body exists; otherwise the
        // request side is reported done at once.
        if (HttpMethod.permitsRequestBody(request.method) && requestBody != null) {
            // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1 100
            // Continue" response before transmitting the request body. If we don't get that, return
            // what we did get (such as a 4xx response) without ever transmitting the request body.
            if ("100-continue".equals(request.header("Expect"), ignoreCase = true)) {
                try {
                    codec.flushRequest()
                } catch (e: IOException) {
                    exchange.trackFailure(e)
                    throw e
                }
                responseBuilder = exchange.readResponseHeaders(expectContinue = true)
            }
            if (responseBuilder == null) {
                if (requestBody.isDuplex()) {
                    // Prepare a duplex body; its sink is left open.
                    try {
                        codec.flushRequest()
                    } catch (e: IOException) {
                        exchange.trackFailure(e)
                        throw e
                    }
                    // A duplex body's sink stays open after writeTo, which is why finishRequest is
                    // skipped for it below.
                    requestBody.writeTo(exchange.createRequestBody(request, true).buffer())
                } else {
                    // Write the request body if the "Expect: 100-continue" expectation was met.
                    val bufferedRequestBody = exchange.createRequestBody(request, false).buffer()
                    requestBody.writeTo(bufferedRequestBody)
                    bufferedRequestBody.close()
                }
            } else {
                // The body was withheld, so a connection that is not multiplexed is barred from
                // carrying new exchanges.
                call.messageDone(exchange, true, false, null)
                if (!exchange.connection.isMultiplexed) {
                    codec.connection().noNewExchanges()
                }
            }
        } else {
            call.messageDone(exchange, true, false, null)
        }

        // Duplex requests stay open for further writing, so only bodiless or non-duplex requests
        // are finished here.
        if (requestBody == null || !requestBody.isDuplex()) {
            try {
                codec.finishRequest()
            } catch (e: IOException) {
                exchange.trackFailure(e)
                throw e
            }
        }

        if (responseBuilder == null) {
            // If no early response was read, the headers are read now; the !! assumes a non-null
            // builder when not expecting continue.
            responseBuilder = exchange.readResponseHeaders(expectContinue = false)!!
        }

        var response = responseBuilder
            .request(request)
            .handshake(exchange.connection.handshake())
            .sentRequestAtMillis(sentRequestAtMillis)
            .receivedResponseAtMillis(System.currentTimeMillis())
            .build()
        var code = response.code

        // Only one further read happens here, so a second 100 would be returned as the response.
        if (code == 100) {
            // Server sent a 100-continue; read the actual response.
            responseBuilder = exchange.readResponseHeaders(expectContinue = false)!!

            response = responseBuilder
                .request(request)
                .handshake(exchange.connection.handshake())
                .sentRequestAtMillis(sentRequestAtMillis)
                .receivedResponseAtMillis(System.currentTimeMillis())
                .build()
            code = response.code
        }

        // A 101 on a websocket call hands the stream over for the upgrade, so no body is opened
        // from the codec.
        val responseBuilderFinal = if (forWebSocket && code == 101) {
            // Connection is upgrading; give it an empty, non-null response body.
            response.newBuilder().body(EMPTY_RESPONSE)
        } else {
            try {
                val contentType = response.header("Content-Type")
                val contentLength: Long = codec.reportedContentLength(response)
                val source = codec.openResponseBody(response)
                // The codec source is wrapped in the exchange's ResponseBodySource with the
                // reported length, so body reads pass through the exchange.
                val responseBody = RealResponseBody(contentType, contentLength, exchange.ResponseBodySource(source, contentLength).buffer())
                response.newBuilder().body(responseBody)
            } catch (e: IOException) {
                exchange.trackFailure(e)
                throw e
            }
        }

        var finalResponse = responseBuilderFinal.build()

        // "Connection: close" on either the request or the response stops this connection from
        // carrying later exchanges.
        if ("close".equals(finalResponse.request.header("Connection"), ignoreCase = true) ||
            "close".equals(finalResponse.header("Connection"), ignoreCase = true)) {
            codec.connection().noNewExchanges()
        }

        // 204 and 205 must not carry a body. For example, a 204 with Content-Length 10 throws,
        // while an unknown length (-1) or an absent body passes.
        if ((code == 204 || code == 205) && (finalResponse.body?.contentLength() ?: -1L) > 0L) {
            throw ProtocolException(
                "HTTP $code had non-zero Content-Length: ${finalResponse.body?.contentLength()}"
            )
        }

        return finalResponse
    }
}
