package analytics

import timber.log.Timber
import app.locale.Logger

/**
 * Implements each Logger method by handing its arguments to Timber instead of FirebaseAnalytics.
 */
class LoggerTracker() : Logger {
    override fun logException(e: Exception) {
        Timber.e(e)
    }

    override fun logInfo(className: String, intentInfo: String?) {
        Timber.d(className, intentInfo)
    }

    override fun logWarning(screenName: String) {
        Timber.d(screenName)
    }

    override fun logEvent(statusCode: Int?, endpoint: String?, responseData: String?) {
        Timber.d(endpoint, responseData, statusCode)
    }

    override fun logError(screenName: String?, buttonInfo: String?, info: String) {
        // buttonInfo is dropped here; only screenName and info are passed on.
        Timber.d(screenName, info)
    }

    override fun logDebug(className: String, reducerInfo: String?) {
        Timber.d(className, reducerInfo)
    }
}
