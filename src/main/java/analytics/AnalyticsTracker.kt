/*
 * Sends each Logger call to FirebaseAnalytics as a named event, with its arguments packed into a
 * Bundle of string parameters. Each method builds its own Bundle and logs it right away, and the
 * injected analytics instance is the only shared state. Only logException catches failures. It and
 * logNetworkResponse both cap long text at 100 characters before sending.
 */
package analytics

import android.os.Bundle
import app.locale.Logger
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

class AnalyticsTracker(private val analytics: FirebaseAnalytics) : Logger {
    override fun logException(e: Exception) {
        try {
            // Only the top stack frame is kept; with an empty trace it stays null, so first_stack
            // becomes the string "null null".
            val firstItem = if (e.stackTrace.count() == 0) null else e.stackTrace[0]
            // A message of 100 or more characters is cut to its first 100 (a 150-character message
            // sends 100, a 99-character one is sent whole); a null message stays null.
            val truncatedMessage = e.localizedMessage?.let { if (it.length >= 100) it.substring(0, 100) else it }
            analytics.logEvent(
                "network_exception", Bundle().apply {
                    putString("localized_message", truncatedMessage)
                    putString("first_stack", "${firstItem?.fileName} ${firstItem?.lineNumber}")
                })
        } catch (e: Exception) {
            // A failure while building or sending the event goes to Timber.e instead of
            // propagating.
            Timber.e(e)
        }
    }

    override fun logIntent(className: String, intentInfo: String?) {
        analytics.logEvent(
            "on_intent", Bundle().apply {
                putString("screen_class", className)
                putString("intent_info", intentInfo)
            })
    }

    override fun logScreenView(screenName: String) {
        analytics.logEvent(
            "screen_view", Bundle().apply { putString("screen_name", screenName) })
    }

    override fun logNetworkResponse(statusCode: Int?, endpoint: String?, responseData: String?) {
        analytics.logEvent("network_log", Bundle().apply {
            putString("endpoint", endpoint)
            // Response data gets the same 100-character cap as exception messages.
            putString("response_data", responseData?.let { if (it.length >= 100) it.substring(0, 100) else it })
            // A null statusCode is sent as the string "null", because toString on a nullable Int
            // yields that.
            putString("status_code", statusCode.toString())
        })
    }

    override fun logButtonClick(screenName: String?, buttonInfo: String?, info: String) {
        analytics.logEvent(
            "button_click", Bundle().apply {
                putString("screen_name", screenName)
                putString("button_info", buttonInfo)
                putString("additional_info", info)
            })
    }

    override fun logReducerAction(className: String, reducerInfo: String?) {
        analytics.logEvent("handle_reducer", Bundle().apply {
            putString("screen_class", className)
            putString("reducer_info", reducerInfo)
        })
    }
}
