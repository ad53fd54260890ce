/*
 * Keeps the profile image and time zone strings in a Preferences DataStore, read as nullable
 * string flows and written by setter objects passed to edit. Only the image read has a catch
 * fallback for I/O errors.
 */
package app.config.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class InitLocalDataSource @Inject constructor(private val dataStore: DataStore<Preferences>) {
    // The store under the name that the init repository's suspend steps read.
    val data: DataStore<Preferences> get() = dataStore
    companion object {
        val profileImageKey = stringPreferencesKey("keyProfileImage")
        val timeZoneKey = stringPreferencesKey("keyTimeZone")
    }

    /**
     * Built once per instance; after an I/O failure the handler emits one empty snapshot, so this
     * flow yields null and then completes without further updates.
     */
    val profileImageFlow = dataStore.data.catch(ProfileImageErrorHandler()).map { it[profileImageKey] }
    /**
     * A new TimeZoneFlow is made on each access and has no error handler, so a failed read ends
     * its collection with the exception.
     */
    val timeZone: Flow<String?> get() = TimeZoneFlow(dataStore.data)

    suspend fun setProfileImage(profileImage: String) = dataStore.edit(InitProfileImageSetter(profileImage))
    suspend fun setTimeZone(tz: String) = dataStore.edit(InitTimeZoneSetter(tz))
    suspend fun nukeInit() = dataStore.edit(InitNukeAction())

    // Falls back to empty preferences when reading fails with an I/O error; anything else is rethrown.
    private class ProfileImageErrorHandler : suspend (FlowCollector<Preferences>, Throwable) -> Unit {
        override suspend operator fun invoke(flow: FlowCollector<Preferences>, throwable: Throwable) {
            if (throwable is IOException) {
                throwable.printStackTrace()
                flow.emit(emptyPreferences())
            } else
                throw throwable
        }
    }
}
