package app.locale

interface Logger {
    fun logException(e: Exception)
    fun logInfo(className: String, intentInfo: String?)
    fun logWarning(message: String)
    /**
     * statusCode may be null, and implementations must handle a missing status code.
     */
    fun logEvent(statusCode: Int?, endpoint: String?, responseData: String?)
    fun logError(screenName: String?, buttonInfo: String?, info: String)
    fun logDebug(className: String, reducerInfo: String?)
}
