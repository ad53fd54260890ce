package app.locale

interface Logger {
    fun logException(e: Exception)
    fun logIntent(className: String, intentInfo: String?)
    fun logScreenView(screenName: String)
    /**
     * statusCode may be null, and implementations must handle a missing status code.
     */
    fun logNetworkResponse(statusCode: Int?, endpoint: String?, responseData: String?)
    fun logButtonClick(screenName: String?, buttonInfo: String?, info: String)
    fun logReducerAction(className: String, reducerInfo: String?)
}
