/*
 * Copies each outgoing request, sets app version, device type, brand and model headers, then
 * passes it down the chain.
 */
package app.network

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

class DeviceHeaderInterceptor: Interceptor{

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        // header replaces any value of that name already on the request.
        builder.header("x-app-version", "2.6.5")
        builder.header("x-device-type", "android")
        builder.header("x-device-brand", Build.BRAND)
        builder.header("x-device-model", Build.MODEL)


        val newRequest = builder.build()

        return chain.proceed(newRequest)
    }
}
