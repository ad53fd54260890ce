/*
 * Declares two string sources: an id that must be fetched inside a coroutine, and a language that
 * is read directly.
 */
package app.repository

interface DeviceRepository {
    /**
     * getDeviceId suspends, so call it from a coroutine; getLanguage does not.
     */
    suspend fun getDeviceId(): String
    fun getLanguage(): String
}
