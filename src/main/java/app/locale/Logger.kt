package app.locale

interface Logger {
    fun logException(e: Exception)
    fun logInfo(tag: String, message: String)
    fun logWarning(message: String)
    /**
     * level may be null, and implementations must handle a missing level.
     */
    fun logEvent(level: Int?, tag: String, message: String)
    fun logError(tag: String, message: String, exception: String)
    fun logDebug(tag: String, message: String)
}
