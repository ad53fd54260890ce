/*
 * Routes Logger calls to Timber, with exceptions at error level and everything else at debug
 * level, keeping no state.
 */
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

    override fun logIntent(className: String, intentInfo: String?) {
        // Timber.d uses its first argument as the message format and the remaining arguments as
        // format arguments.
        Timber.d(className, intentInfo)
    }

    override fun logScreenView(screenName: String) {
        Timber.d(screenName)
    }

    override fun logNetworkResponse(statusCode: Int?, endpoint: String?, responseData: String?) {
        Timber.d(endpoint, responseData, statusCode)
    }

    override fun logButtonClick(screenName: String?, buttonInfo: String?, info: String) {
        Timber.d(screenName, info)
    }

    override fun logReducerAction(className: String, reducerInfo: String?) {
        Timber.d(className, reducerInfo)
    }
}
