/*
 * Supplies a device identifier and the current language through the DeviceRepository interface.
 * The identifier comes from the Google advertising id, and the language is delegated to
 * LocaleManager.
 */
package data.repo

import android.content.Context
import app.locale.LocaleManager
import app.repository.DeviceRepository
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.UUID

class DeviceRepoImpl(
    private val context: Context,
    private val localeManager: LocaleManager,
    private val dispatcher: CoroutineDispatcher,
) : DeviceRepository {
    /**
     * Reading the advertising id is a blocking call, so it runs on the injected dispatcher rather
     * than the caller's context.
     */
    override suspend fun getDeviceId(): String = withContext(dispatcher) {
        try {
            // A null id becomes an empty string, not a UUID. Only the missing Play services error
            // falls back, and each such call makes a fresh UUID, so that id is not stable.
            AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: ""
        } catch (ex: GooglePlayServicesNotAvailableException) {
            // Without Google Play services a random id is used instead
            UUID.randomUUID().toString()
        }
    }

    /**
     * Returns the two-letter language code.
     */
    override fun getLanguage(): String = localeManager.getLanguage()
}
