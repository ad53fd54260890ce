// Stand-in for the Play services advertising-id client (not served by Maven Central): not the real
// library. Play services are never available here, so the caller's own fallback (a random UUID) runs.
package com.google.android.gms.ads.identifier

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesNotAvailableException

object AdvertisingIdClient {
    class Info(val id: String?, val isLimitAdTrackingEnabled: Boolean)

    /**
     * This skips the real client's IllegalStateException for a call on the main thread.
     */
    @JvmStatic
    fun getAdvertisingIdInfo(context: Context): Info =
        throw GooglePlayServicesNotAvailableException(ConnectionResult.SERVICE_MISSING)
}
