package data.repo

import android.content.Context
import app.locale.LocaleManager
import app.repository.StringLoader
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.UUID

class DeviceRepoImpl(
    private val context: Context,
    private val deviceInfo: LocaleManager,
    private val dispatcher: CoroutineDispatcher,
) : StringLoader {
    /**
     * Runs on the injected dispatcher. A null id gives an empty string, and the random fallback
     * differs on every call.
     */
    override suspend fun load(): String = withContext(dispatcher) {
        try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: ""
        } catch (ex: GooglePlayServicesNotAvailableException) {
            // Without Google Play services a random id is used instead
            UUID.randomUUID().toString()
        }
    }

    /**
     * Returns the two-letter language code, not a device label.
     */
    override fun label(): String = deviceInfo.getLanguage2()
}
