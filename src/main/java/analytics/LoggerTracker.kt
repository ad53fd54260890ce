package analytics

import app.locale.Logger

/**
 * Implements each Logger method by handing its arguments to zj.a_2.a instead of FirebaseAnalytics.
 */
class LoggerTracker() : Logger {
    override fun logException(e: Exception) {
        zj.a_2.a.c(e)
    }

    override fun logInfo(className: String, intentInfo: String?) {
        zj.a_2.a.a(className, intentInfo)
    }

    override fun logWarning(screenName: String) {
        zj.a_2.a.a(screenName)
    }

    override fun logEvent(statusCode: Int?, endpoint: String?, responseData: String?) {
        zj.a_2.a.a(endpoint, responseData, statusCode)
    }

    override fun logError(screenName: String?, buttonInfo: String?, info: String) {
        // buttonInfo is dropped here; only screenName and info are passed on.
        zj.a_2.a.a(screenName, info)
    }

    override fun logDebug(className: String, reducerInfo: String?) {
        zj.a_2.a.a(className, reducerInfo)
    }
}
